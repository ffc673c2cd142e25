/*
 * Sends HTTP requests through one shared OkHttp client and hands each result back on the main
 * thread. Each public request method ends in one of two paths. executeRequest builds the request
 * from RequestParams, and executeRequestPostImage uploads files as a multipart form. Both attach a
 * Bearer token read from UserPrefs at call time and enqueue the call with a CallbackRequest.
 * CallbackRequest reads the JSON status_code and forwards the result to the RequestCallback, and
 * on 401 it clears the saved session and restarts at LoginActivity. The client is built by the
 * private constructor that getInstance runs.
 */
package com.solnobex.app.comon.request.okhttp;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.solnobex.app.App;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.CustomToast;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.Print;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.request.local.UserPrefs;
import com.solnobex.app.enity.BaseResult;
import com.solnobex.app.view.sign.LoginActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequest {
    private final static MediaType MEDIA_TYPE_PNG = MediaType
            .parse("image/png");
    private final static MediaType MEDIA_TYPE_JPG = MediaType
            .parse("image/jpg");
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static HttpRequest mInstance;
    /**
     * Posting to this main-looper handler moves both callback outcomes off OkHttp's worker threads
     * onto the UI thread.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper());
    public static OkHttpClient mOkHttpClient;
    public static final int GET = 0;
    public static final int POST = 1;
    public static final int PUT = 2;
    /**
     * Milliseconds, applied to connect, write and read separately, so one call can take longer
     * than 15 seconds in total.
     */
    public static final long mTimeout = 15000;
    File file = null;

    enum Method {
        GET, POST, PUT, POSTJSON, DELETE,PATCH;
    }

    private HttpRequest() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(mTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(mTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(mTimeout, TimeUnit.MILLISECONDS).build();
    }

    /**
     * 获取网络请求实例
     */
    public static HttpRequest getInstance() {
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test stops two racing threads from each building a client.
        if (mInstance == null) {
            synchronized (HttpRequest.class) {
                if (mInstance == null) {
                    mInstance = new HttpRequest();
                }
            }
        }
        return mInstance;
    }

    public void get(boolean showNetSwitchLayout, String url) {
        get(showNetSwitchLayout, url, null, null);
    }

    public void get(boolean showNetSwitchLayout, String url, RequestParams params) {
        get(showNetSwitchLayout, url, params, null);
    }

    /**
     * Passes an empty RequestParams rather than null; executeRequest would replace null with an
     * empty one anyway.
     */
    public void get(boolean showNetSwitchLayout, String url, RequestCallback requestCallback) {
        get(showNetSwitchLayout, url, new RequestParams(), requestCallback);
    }

    public void get(boolean showNetSwitchLayout, String url, RequestParams params,
                    RequestCallback requestCallback) {
        executeRequest(showNetSwitchLayout, Method.GET, url, params, requestCallback);
    }

    public void patch(boolean showNetSwitchLayout, String url, RequestParams params, RequestCallback requestCallback) {
        executeRequest(showNetSwitchLayout, Method.PATCH, url, params, requestCallback);
    }

    public void delete(boolean showNetSwitchLayout, String url, RequestParams params, RequestCallback requestCallback) {
        executeRequest(showNetSwitchLayout, Method.DELETE, url, params, requestCallback);
    }

    public void post(boolean showNetSwitchLayout, String url) {
        post(showNetSwitchLayout, url, null, null);
    }

    public void post(boolean showNetSwitchLayout, String url, RequestParams params) {
        post(showNetSwitchLayout, url, params, null);
    }

    public void post(boolean showNetSwitchLayout, String url, RequestCallback requestCallback) {
        post(showNetSwitchLayout, url, new RequestParams(), requestCallback);
    }

    public void post(boolean showNetSwitchLayout, String url, RequestParams params,
                     RequestCallback requestCallback) {
        executeRequest(showNetSwitchLayout, Method.POST, url, params, requestCallback);
    }

    public void postJson(boolean showNetSwitchLayout, String url, RequestParams params,
                         RequestCallback requestCallback) {
        executeRequest(showNetSwitchLayout, Method.POSTJSON, url, params,
                requestCallback);
    }

    private void executeRequest(boolean showNetSwitchLayout, Method method, String url, RequestParams params,
                                RequestCallback requestCallback) {
        // An empty or null URL drops the request silently, and the callback is never called.
        if (TextUtils.isEmpty(url))
            return;
        if (params == null) {
            params = new RequestParams();
        }
        Request request = null;
        Print.e("url", url);
        Request.Builder requestBuilder = new Request.Builder();
        switch (method) {
            case GET:
                // GET sends no body. The params become the query string, and the extended url is
                // also what CallbackRequest receives.
                url = getFullUrl(url, params.getParams());
                requestBuilder.get();
                break;
            case POST:
            case POSTJSON:
                // getRequestParams hands back the same object, which is non-null here, so the JSON
                // body is always set.
                if (getRequestParams(params) != null) {
                    // POST and POSTJSON are handled alike: objectParams becomes a JSON body.
                    String paramsJson = GsonTools.getInstance().beanToJson(
                            params.objectParams);
                    Print.e("paramsJson", paramsJson);
                    requestBuilder.post(RequestBody.create(JSON, paramsJson));
                }
                break;
            case PUT:
                // PUT sends the params as a form body built by RequestParams.
                FormBody.Builder build = params.getRequestBody();

                FormBody body = build.build();
                if (body != null) {
                    requestBuilder.put(body);
                }
                break;
        }
        // Set after the switch so that a GET uses the url with its query appended.
        requestBuilder.url(url);
        // The token is read from UserPrefs on every call, so a token saved or cleared takes effect
        // on the next request.
        requestBuilder.header("Authorization", "Bearer " + UserPrefs.get(App.instance).getSaveToken());//添加请求头信息
        requestBuilder.header("Content-Type", "multipart/form-data");
        // DELETE and PATCH have no case in the switch above; their form bodies are attached here
        // instead.
        if (method == Method.DELETE) {
            // delete() sets the DELETE method with the params as a form body.
            request = requestBuilder.delete(params.getRequestBody().build()).build();
        } else if (method == Method.PATCH) {
            request = requestBuilder.patch(params.getRequestBody().build()).build();
        } else {
            request = requestBuilder.build() ;
        }
        // enqueue runs the call on OkHttp's thread pool and returns at once; the result reaches
        // requestCallback only through CallbackRequest.
        mOkHttpClient.newCall(request).enqueue(
                new CallbackRequest(requestCallback, url));
    }

    /**
     * Gives a lowercase letter's position, from 'a' as 0 through 'z' as 25. Any other character,
     * uppercase included, also gives 0, so 'C' ranks the same as 'a'.
     */
    public int charIndex(char ch) {
        String cn = "abcdefghijklmnopqrstuvwxyz";
        for (int i = 0; i < cn.length(); i++) {
            if (TextUtils.equals(String.valueOf(ch), String.valueOf(cn.charAt(i)))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Orders two characters by charIndex and returns -1, 0 or 1. For example, 'b' against 'a'
     * gives 1, and 'A' against 'a' gives 0.
     */
    public int getCompare(char ch1, char ch2) {
        int item1 = charIndex(ch1);
        int item2 = charIndex(ch2);
        if (item1 == item2) {
            return 0;
        } else if (item1 > item2) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Returns the same object it was given, unchanged.
     */
    public RequestParams getRequestParams(RequestParams params) {
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, Object> entry : params.objectParams.entrySet()) {
            keys.add(entry.getKey());
        }
        return params;
    }


    private void executeRequestPostImage(boolean showNetSwitchLayout, Method method, String url,
                                         List<String> name, List<File> files,
                                         RequestParams params, RequestCallback requestCallback) {
        if (TextUtils.isEmpty(url))
            return;
        Request request = null;
        Request.Builder requestBuilder = new Request.Builder();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // name and files are read as parallel lists by index: name.get(i) is the form field for
        // files.get(i), so files needs at least as many entries as name.
        for (int i = 0; i < name.size(); i++) {
            // The type comes from the file name. A name ending in .png in any case, such as
            // "A.PNG", is sent as image/png, and anything else, "b.jpeg" included, as image/jpg.
            builder.addFormDataPart(name.get(i), files.get(i)
                    .getName(), RequestBody.create(files.get(i).getName().toLowerCase().endsWith(".png")
                    ? MEDIA_TYPE_PNG : MEDIA_TYPE_JPG, files.get(i)));
        }
        if (params == null) {
            params = new RequestParams();
        }
        // The saved token also goes in as a form field, unless the caller already supplied a
        // "token" key or no token is saved.
        if (!params.objectParams.containsKey("token")) {
            String token = UserPrefs.get(App.instance).getSaveToken();
            if (!TextUtils.isEmpty(token)) {
                params.put("token", token);
            }
        }
        RequestParams requestParams = getRequestParams(params);
        if (requestParams != null && requestParams.objectParams.size() > 0) {
            // the token is left out of the logged parameters
            Map<String, Object> logParams = new HashMap<>(requestParams.objectParams);
            logParams.remove("token");
            Print.e("请求参数", GsonTools.getInstance().beanToJson(logParams));
            // Each value becomes a text part through String.valueOf, so a null value is sent as
            // "null".
            for (final String key : requestParams.objectParams.keySet()) {
                builder.addFormDataPart(key, String.valueOf(requestParams.objectParams.get(key)));
            }
            // This extra part is added only when at least one param exists.
            builder.addFormDataPart("imagetype", "multipart?form-data");
        }
        MultipartBody requestBody = builder.build();
        // Only POST and PUT attach the body; both public callers pass one of these two.
        switch (method) {
            case POST:
                requestBuilder.post(requestBody);
                break;
            case PUT:
                requestBuilder.put(requestBody);
                break;
        }
        requestBuilder.url(url);
        requestBuilder.header("Authorization", "Bearer " + UserPrefs.get(App.instance).getSaveToken());//添加请求头信息
        requestBuilder.header("Content-Type", "multipart/form-data");
        requestBuilder.header("imagetype", "multipart/form-data");
        request = requestBuilder.build();
        mOkHttpClient.newCall(request).enqueue(
                new CallbackRequest(requestCallback, url));
    }

    /**
     * Blocks until the response arrives, so it must run off the main thread, and the caller owns
     * the returned Response and must close it. It sends no Authorization header.
     */
    public Response getSynchrony(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        return mOkHttpClient.newCall(request).execute();
    }

    /**
     * Appends params as key=value pairs in map iteration order, the values URL-encoded. For
     * example, "a/b" with x=1 and y=2 gives "a/b?x=1&y=2". If url already has a query, '&' goes
     * before the first pair.
     */
    public String getFullUrl(String url, ConcurrentHashMap<String, Object> params) {
        String fullUrl = url;
        if (params != null && params.size() > 0) {
            StringBuffer sbParams = new StringBuffer();
            sbParams.append(url);
            // Decides the joiner. A url with no '?' gets one added, a '?' before the end adds '&',
            // and a url ending in '?' gets neither, so "a?" with x=1 gives "a?x=1".
            int indexOf = sbParams.indexOf("?", 0);
            if (indexOf < 0 && params.size() > 0) {
                sbParams.append("?");
            } else if (indexOf < sbParams.length() - 1) {
                sbParams.append('&');
            }
            // Keys go in as they are and only values are encoded, so x="a b" becomes x=a%20b.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                sbParams.append(entry.getKey());
                sbParams.append('=');
                sbParams.append(Uri.encode(String.valueOf(entry.getValue())));
                sbParams.append('&');
            }
            if (params.size() > 0) {
                // Drops the '&' left after the last pair.
                sbParams.deleteCharAt(sbParams.length() - 1);
            }
            fullUrl = sbParams.toString();
        }
        return fullUrl;
    }

    public void put(boolean showNetSwitchLayout, String url, RequestParams params,
                    RequestCallback requestCallback) {
        executeRequest(showNetSwitchLayout, Method.PUT, url, params, requestCallback);
    }

    public void put(boolean showNetSwitchLayout, String url, List<String> name, List<File> files,
                    RequestParams params, RequestCallback requestCallback) {
        executeRequestPostImage(showNetSwitchLayout, Method.PUT, url, name, files, params,
                requestCallback);
    }

    public void post(boolean showNetSwitchLayout, String url, List<String> name, List<File> files,
                     RequestParams params, RequestCallback requestCallback) {
        executeRequestPostImage(showNetSwitchLayout, Method.POST, url, name, files, params,
                requestCallback);
    }

    /**
     * Bridges one OkHttp call back to a RequestCallback, re-posting both outcomes to mHandler so
     * callers may touch views.
     */
    public class CallbackRequest implements Callback {
        private RequestCallback callback;
        private String url = "";

        public CallbackRequest(RequestCallback callback, String url) {
            this.callback = callback;
            this.url = url;
        }

        /**
         * Network failures and timeouts arrive here; HTTP error statuses come to onResponse
         * instead. With no callback nothing happens, not even the log or the toast.
         */
        @Override
        public void onFailure(Call call, final IOException e) {

            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (callback != null) {
                        String msg = e.getMessage();
                        Print.e("message", e.getMessage());
                        // OkHttp's "HTTP 204 had non-zero Content-Length" failure is reported as
                        // success, using JSON whose status_code is NEW_SERVER_SUCCESS.
                        if (!TextUtils.isEmpty(msg) && msg.contains("HTTP 204")) {
                            BaseResult baseResult = new BaseResult();
                            baseResult.status_code = CommonConfig.NEW_SERVER_SUCCESS;
                            callback.onResponse(GsonTools.getInstance().beanToJson(baseResult));
                        } else {
                            // The exception is not passed on: onError receives null.
                            callback.onError(null);
                            CustomToast.showShort(App.instance,"网络加载失败");
                        }

                    }
                }
            });
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // The body is read here on OkHttp's thread, before posting, because it can be read
            // only once and reading may block on the network.
            final String result = response.body().string();
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    Print.e("result", result);
                    // The decision uses the JSON status_code field, not the HTTP status, so a 500
                    // reply whose body carries the success code still counts as success.
                    BaseResult baseResult = GsonTools.getInstance().jsonToBean(
                            result, BaseResult.class);
                    if (baseResult != null
                            && baseResult.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                        if (callback != null) {
                            callback.onResponse(result);
                        }
                    } else if (baseResult != null && baseResult.status_code == 401) {
                        BaseActivity mActivity = (BaseActivity) App.instance.getTopActivity();
                        Intent intent = new Intent();
                        intent.setClass(mActivity, LoginActivity.class);
                        UserPrefs.get(mActivity).setSaveToken("");
                        UserPrefs.get(mActivity).setUserId("");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mActivity.startActivity(intent);
                        mActivity.finish();
                    } else {
                        // Any other code, or a null parse result, still reaches onResponse with
                        // the raw text, so callers check status_code themselves.
                        if (callback != null) {
                            callback.onResponse(result);
                        }
                    }
                }
            });
        }

    }
}
