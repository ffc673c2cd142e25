/*
 * Receives a request's raw response text, or an error, from HttpRequest.
 */
package com.solnobex.app.comon.request.okhttp;

/**
 * 请求回调
 */
public interface RequestCallback {
    void onResponse(String result);
    void onError(Exception e);
}
