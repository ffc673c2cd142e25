package com.solnobex.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.solnobex.app.comon.CustomToast;

import java.util.ArrayList;
import java.util.List;

import sellaro.example.com.apklib.LibTest;

/**
 * The application: shared instance, icon font, a main-thread toast handler and the list of open
 * screens (BaseActivity registers each one in onCreate and removes it in onDestroy).
 */
public class App extends Application {
    /**
     * Set in attachBaseContext, before any provider or activity can read it.
     */
    public static App instance;
    public static Typeface iconfont;

    /**
     * Shows msg.obj as a toast; BaseActivity.showMessage sends here from any thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            CustomToast.show(App.this, (String) msg.obj);
        }
    };

    private final List<Activity> activities = new ArrayList<>();

    public static App getApp() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        new LibTest().initLogin(this);
    }

    public void setSaveActivity(Activity activity) {
        activities.add(activity);
    }

    public void exit(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently opened screen still alive, or null when none is.
     */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
