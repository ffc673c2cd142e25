// Stand-in for JD Kepler's KeplerApiManager (SDK not served by any registry): pages open in
// whatever app handles the address; initialisation fails, as no JD service is here.
package com.kepler.jd.login;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.Listener.OpenSchemeCallback;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

import org.json.JSONException;

public class KeplerApiManager {

    private static final WebViewService WEB_VIEW_SERVICE = new WebViewService();

    public static void asyncInitSdk(Application application, String appKey, String appSecret, AsyncInitListener listener) {
        // Reports failure at once, never success, ignoring the application, key and secret; the
        // real SDK initialises with them and can succeed.
        listener.onFailure();
    }

    public static WebViewService getWebViewService() {
        return WEB_VIEW_SERVICE;
    }

    public static class WebViewService {

        public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter, OpenAppAction action) {
            open(context, url, action);
        }

        public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter, OpenAppAction action,
                                       int mode, OpenSchemeCallback callback) throws JSONException {
            if (open(context, url, action)) {
                callback.callback(url);
            }
        }

        private boolean open(Context context, String url, OpenAppAction action) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                    return true;
                }
            } catch (ActivityNotFoundException e) {
                // falls through to status 3
            }
            action.onStatus(3, url);
            return false;
        }
    }
}
