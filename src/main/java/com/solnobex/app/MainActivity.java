package com.solnobex.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.request.local.UserPrefs;
import com.solnobex.app.view.sign.LoginActivity;

import java.lang.ref.WeakReference;

/**
 * Splash screen: shows a full-screen image, then after 2 seconds opens login or the home page.
 */
public class MainActivity extends BaseActivity {

    /**
     * Title double clicks do nothing on this screen.
     */
    @Override
    public void clickHeadDouble() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Already running task brought to front: close this extra splash instance
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // The message code is never read; any message triggers the jump after the 2000 ms delay.
        new MyHandler(this).sendEmptyMessageDelayed(1000, 2000);
        ImageView homePage = findViewById(R.id.home_page);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Width and height are set to the full screen size, overriding the wrap-content values.
        relativeParams.width = DensityUtils.getScreenWidth(this);
        relativeParams.height = DensityUtils.getScreenHeight(this);
        homePage.setLayoutParams(relativeParams);
    }

    public static class MyHandler extends Handler {
        // Weak reference so the handler does not leak the activity
        WeakReference<MainActivity> mActivityReference;

        MyHandler(MainActivity mainActivity) {
            this.mActivityReference = new WeakReference<MainActivity>(mainActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            final MainActivity activity = mActivityReference.get();
            // The activity may already be collected, or finishing because the user left it, by the
            // time the delayed message arrives; then nothing opens.
            if (null != activity && !activity.isFinishing()) {
                activity.setJumpPage();
            }
        }
    }

    public void setJumpPage() {
        // No saved token means the user has to log in first
        if (TextUtils.isEmpty(UserPrefs.get(this).getSaveToken())) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, HomePageActivity.class));
            finish();
        }
    }

}
