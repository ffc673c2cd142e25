/*
 * Names the HTTP header key that carries the request token.
 */
package com.solnobex.app.comon.request.okhttp;

public class HttpPostKeyConstants {
    public static  String AUTHORIZATION = "Authorization";//token
}
