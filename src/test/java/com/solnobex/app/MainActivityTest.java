/*
 * Tests of the launcher MainActivity, each run against the fresh server that AppTestSupport
 * starts. The splash's navigation is posted with a delay, so each test builds the activity,
 * advances the paused main looper by 2 s, and reads what was started from the shadow. A sign-in
 * must happen before the splash is built so that a token is already saved when it decides.
 */
package com.solnobex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solnobex.app.view.sign.LoginActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The launch: after the 2 s splash, login without a saved token, the home screen with one.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    @Test
    public void withoutTokenOpensLogin() {
        // setup() runs create, start and resume. The splash's navigation is only queued on the
        // main looper at this point, so nothing has been started yet.
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advancing looper time by 2 s runs the delayed start. With a shorter advance
        // getNextStartedActivity would return null, and the next line would throw
        // NullPointerException.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnTheSplashOpensNothing() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back is pressed before the delay runs out. Letting the 2 s elapse afterwards must then
        // start nothing.
        splash.onBackPressed();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withTokenOpensHomeWithFiveTabs() {
        signIn("13800000001", "小明");
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        // follow builds and resumes the started activity so its tabs can be read. The cast fails
        // if the splash opened anything other than the home screen.
        HomePageActivity home = (HomePageActivity) follow(splash);
        assertTrue(splash.isFinishing());
        assertEquals(5, home.tablayout.getTabCount());
        // The centre tab's text must be empty. String.valueOf turns a null text into "null", so
        // the "" entry also rejects a tab with no text set.
        String[] names = {"精选", "友享圈", "", "好友", "我的"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], String.valueOf(home.tablayout.getTabAt(i).getText()));
        }
    }
}
