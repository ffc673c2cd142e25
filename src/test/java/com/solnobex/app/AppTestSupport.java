package com.solnobex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.StubServer;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.request.local.UserPrefs;
import com.solnobex.app.comon.request.okhttp.HttpRequest;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Base of the app's tests: a fresh replacement server per test with CommonConfig.SERVICE2 pointed
 * at it, signing a phone number in, waiting for answers on the main looper, following started
 * activities.
 */
public abstract class AppTestSupport {
    protected StubServer server;

    @Before
    public void startServer() {
        // UserPrefs keeps its first context for good; a new test has a new application.
        UserPrefs.userPrefs = null;
        server = StubServer.start(0);
        CommonConfig.SERVICE2 = server.url();
    }

    @After
    public void stopServer() throws ReflectiveOperationException, InterruptedException {
        // An answer or picture that arrived after the test would be handed to its screens in the
        // next test's set-up: calls still out are cancelled and picture loads shut down first, so
        // all that they post lands on this test's main looper, which is then cleared.
        if (HttpRequest.mOkHttpClient != null) {
            Dispatcher calls = HttpRequest.mOkHttpClient.dispatcher();
            calls.cancelAll();
            while (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
                Thread.sleep(10);
            }
        }
        Glide.tearDown();
        server.stop();
        // Screens of this test are never destroyed: a fresh default bus keeps their subscriptions
        // from reaching the next test.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Signs the phone number in through the server (user/codes/, its SMS code, user/phone-login/)
     * and saves what LoginActivity saves. A nick name completes the profile, so the user no longer
     * needs to register; null leaves it a new user.
     */
    protected void signIn(String mobile, String nickName) {
        call("POST", "user/codes/", Map.of("mobile", mobile, "operation", "1"), "");
        JsonObject result = call("POST", "user/phone-login/", Map.of("mobile", mobile, "otp", server.smsCode(mobile)), "")
                .getAsJsonObject("result");
        String token = result.get("token").getAsString();
        if (nickName != null) {
            call("PUT", "user/users/me/", Map.of("nick_name", nickName), token);
        }
        UserPrefs prefs = UserPrefs.get(RuntimeEnvironment.getApplication());
        prefs.setSolnobexId(result.get("solnobex_id").getAsString());
        prefs.setSaveToken(token);
        prefs.setUserId(result.get("id").getAsString());
        prefs.setSaveMemberMobile(mobile);
    }

    /**
     * Calls the server as the user of the token, as another phone would; params as a JSON body,
     * null for none (a GET).
     */
    protected JsonObject call(String method, String path, Map<String, ?> params, String token) {
        return request(method, path, params == null ? null : RequestBody.create(HttpRequest.JSON, new Gson().toJson(params)), token);
    }

    protected JsonObject request(String method, String path, RequestBody body, String token) {
        Request request = new Request.Builder().url(server.url() + path).header("Authorization", "Bearer " + token)
                .method(method, body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Runs the main looper (where the app's answers arrive) until the condition holds; fails after
     * 10 s.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        ShadowLooper.idleMainLooper();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("still waiting after 10 s");
            }
            Thread.yield();
            ShadowLooper.idleMainLooper();
        }
    }

    /** Scrolls to the end and drags up there, as a finger asking for the next page. */
    protected static void loadMore(RecyclerView list) {
        list.scrollBy(0, 100_000);
        drag(list, 300, 100);
    }

    protected static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /**
     * The activity the given one started last, created and resumed; null if it started none.
     */
    protected static Activity follow(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ButterKnife drops a click until a main-looper post re-enables clicks; a test that ends
     * before that post runs would leave every later test's clicks dropped.
     */
    @Before
    public void enableClicks() throws ReflectiveOperationException {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }
}
