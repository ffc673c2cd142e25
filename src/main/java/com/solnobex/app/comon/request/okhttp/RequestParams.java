package com.solnobex.app.comon.request.okhttp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.FormBody;

public class RequestParams {
    public final ConcurrentHashMap<String, Object> mUrlParams = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> objectParams = new ConcurrentHashMap<>();

    /**
     * A null key is ignored. A null value becomes "" in objectParams only, so getRequestBody
     * leaves that key out, and an earlier non-null value stays in mUrlParams.
     */
    public void put(String key, Object value) {
        if (key != null) {
            // ConcurrentHashMap does not accept null values
            if (value == null)
                value = "";
            else
                mUrlParams.put(key, value);
            objectParams.put(key, value);
        }
    }

    public ConcurrentHashMap<String, Object> getParamsObject(){
        return objectParams;
    }

    public ConcurrentHashMap<String, Object> getParams() {
        return mUrlParams;
    }

    public FormBody.Builder getRequestBody() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : mUrlParams.entrySet()) {
            // Values are never null here, because put stores only non-null values in mUrlParams.
            form.add(entry.getKey(), entry.getValue().toString());
        }
        return form;
    }

}
