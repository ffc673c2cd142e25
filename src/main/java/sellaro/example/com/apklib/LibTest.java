/*
 * Wraps the JD Kepler SDK. initLogin starts asynchronous SDK initialisation with an app key and
 * secret. openShopDetail asks the SDK's web-view service to open a scheme and turns known failure
 * statuses into a toast. An optional StartShopError listener, held in one field, is notified
 * before that toast.
 */
package sellaro.example.com.apklib;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class LibTest {
    /**
     * Null until setStartShopError is called. The open action reads it only when a status arrives,
     * so a listener set after openShopDetail still sees later failures.
     */
    private StartShopError startShopError;

    public void openShopDetail(final String scheme, final Context context) {
        // Sent to the SDK with no fields set.
        KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();

        OpenAppAction action = new OpenAppAction() {

            @Override
            public void onStatus(int status, String url) {
                String msg = "";
                // Only statuses 3 (install JD), 4 (item not whitelisted), 2 (protocol error) and
                // -1100 (network error) set a message. Any other status leaves msg empty and is
                // ignored; for example, status 4 fires both the listener and the toast.
                switch (status) {
                    case 3:
                        msg="请安装京东";
                        break;
                    case 4:
                        msg="商品不在白名单";
                        break;
                    case 2:
                        //协议错误
                        msg="协议错误";
                        break;
                    case -1100:
                        //网络异常
                        msg="网络异常";
                        break;
                }
                // The listener runs before the toast and only when a message was chosen. The toast
                // uses the context passed to openShopDetail.
                if (!TextUtils.isEmpty(msg)) {
                    if (startShopError != null)
                        startShopError.startShopError();
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                }
            }
        };
        // The outcome comes back through action.onStatus, not through a return value.
        KeplerApiManager.getWebViewService().openAppWebViewPage(context, scheme, keplerAttachParameter, action);
    }

    public void setStartShopError(StartShopError startShopError) {
        this.startShopError = startShopError;
    }

    public interface StartShopError {
        void startShopError();
    }

    public void initLogin(Application application) {
        String app_key = "YOUR_KEPLER_APP_KEY";
        String app_secret = "YOUR_KEPLER_APP_SECRET";
        // Success and failure are only logged, with Log.e under the tag Kepler. The failure text
        // says to check the lib resource references and that the package name and signing
        // certificate match the registration.
        KeplerApiManager.asyncInitSdk(application, app_key, app_secret,
                new AsyncInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.e("Kepler", "Kepler asyncInitSdk onSuccess ");
                    }

                    @Override
                    public void onFailure() {
                        Log.e("Kepler", "Kepler asyncInitSdk 授权失败,请检查 lib 工程资源引用;包名,签名证书是否和注册一致");
                    }
                }
        );
    }

    /**
     * Returns an empty string and touches no state.
     */
    public static String main() {
        return "";
    }

}
