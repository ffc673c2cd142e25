/*
 * Robolectric tests of the profile-editing screen, each signing in with the same phone number,
 * building the screen, acting on its views and then checking the outcome, in two tests by reading
 * the saved user back from the server with an authorised GET. Clicks go through click, which idles
 * the main looper so posted work runs before the next step, and network work is awaited by polling
 * the app's shared OkHttp dispatcher until no call runs. The avatar flow must run in order:
 * permission dialog and answer first, then the picker started for a result is built on its own and
 * its result handed back to the screen. CommonConfig.SERVICE2 is a static address shared with the
 * app, so a test that points it elsewhere sets it back before it needs the server.
 */
package com.solnobex.app.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.lwkandroid.imagepicker.ImagePickActivity;
import com.solnobex.app.AppTestSupport;
import com.solnobex.app.HomePageActivity;
import com.solnobex.app.R;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.request.local.UserPrefs;
import com.solnobex.app.comon.request.okhttp.HttpRequest;
import com.solnobex.app.view.sign.LoginActivity;
import com.solnobex.app.view.sign.PerfectInformationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The profile screen (after a new user's login and from the Me tab) and the 401 answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestSupport {
    private static final String PHONE = "13912345678";

    /**
     * Full first-profile flow: opened with OPEN_WAY "login", the screen takes a nickname, a
     * signature, the girl option and an avatar from the picker; saving must open the home page and
     * store all four, the girl option as gender 1, and the 40-pixel-wide picture must come back
     * 300 wide when downloaded.
     */
    @Test
    public void completeProfileAfterLogin() throws IOException {
        signIn(PHONE, null);
        // Must run before the picker is built, as the stub picker reads the Pictures folder only
        // once, in its onCreate.
        putPicture();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PerfectInformationActivity.class)
                .putExtra(PerfectInformationActivity.OPEN_WAY, "login");
        PerfectInformationActivity profile = Robolectric.buildActivity(PerfectInformationActivity.class, open).setup().get();
        // Lets the screen's startup requests finish first, so whatever they load into the fields
        // is in place before the fields are typed over.
        waitForAnswers();
        ((EditText) profile.findViewById(R.id.cet_edit_nicheng)).setText("小新");
        ((EditText) profile.findViewById(R.id.cet_qianmin)).setText("爱分享");
        click(profile, R.id.ll_girl);
        askPermissions(profile, PackageManager.PERMISSION_GRANTED);

        // The picker launch that the grant led to; askPermissions cleared earlier launches and
        // took the permission screen off the queue, so this is the next one.
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        ImagePickActivity picker = Robolectric.buildActivity(ImagePickActivity.class, pick.intent).setup().get();
        // The stub picker's content is a vertical LinearLayout whose child 0 is the empty-text
        // view and child 1 the list.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(1);
        // Files are sorted by name and blue.png is the picture putPicture wrote; in single mode
        // this click finishes the picker with its result.
        list.performItemClick(list, 0, 0);
        // The two activities were built separately, so the picker's result code and intent are
        // passed to the screen by hand.
        shadowOf(profile).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.cir_head).getVisibility());

        click(profile, R.id.tv_information);
        // Waits for the save to end the screen before checking where it went and what the server
        // now holds.
        waitFor(profile::isFinishing);
        assertEquals(HomePageActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        // Reads the user back with the id and token the app stored; the fields sit under "result".
        JsonObject user = call("GET", "user/users/" + UserPrefs.get(profile).getUserId() + "/", null, UserPrefs.get(profile).getSaveToken()).getAsJsonObject("result");
        assertEquals("小新", user.get("nick_name").getAsString());
        assertEquals("爱分享", user.get("description").getAsString());
        assertEquals(1, user.get("gender").getAsInt());
        // The avatar field holds an address, so fetching it with a fresh client checks the stored
        // picture itself, not only the field.
        try (Response avatar = new OkHttpClient().newCall(new Request.Builder().url(user.get("avatar").getAsString()).build()).execute()) {
            byte[] data = avatar.body().bytes();
            assertEquals(300, BitmapFactory.decodeByteArray(data, 0, data.length).getWidth());
        }
    }

    /**
     * A failed profile load must not block saving: the screen is built while the address points at
     * a closed port, then the address is set back and the nickname saved.
     */
    @Test
    public void saveAfterTheProfileFailedToLoad() {
        signIn(PHONE, "小明");
        // no server: the screen's profile request fails
        CommonConfig.SERVICE2 = "http://127.0.0.1:1/";
        PerfectInformationActivity profile = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        waitForAnswers();

        // Set back before the save, so only the first load fails and the update reaches the test
        // server.
        CommonConfig.SERVICE2 = server.url();
        ((EditText) profile.findViewById(R.id.cet_edit_nicheng)).setText("小新");
        click(profile, R.id.tv_information);
        waitFor(profile::isFinishing);
        JsonObject user = call("GET", "user/users/" + UserPrefs.get(profile).getUserId() + "/", null, UserPrefs.get(profile).getSaveToken()).getAsJsonObject("result");
        assertEquals("小新", user.get("nick_name").getAsString());
    }

    /**
     * From the Me tab's edit entry: denying the permissions must show the toast and start no
     * picker.
     */
    @Test
    public void deniedPermissionToastsFromMeTab() {
        signIn(PHONE, "小明");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        home.findViewById(R.id.ll_edit_me).performClick();
        PerfectInformationActivity profile = (PerfectInformationActivity) follow(home);
        // Waiting for the loaded nickname ensures the screen's profile request has been answered
        // before the dialog is used.
        waitFor(() -> "小明".equals(((EditText) profile.findViewById(R.id.cet_edit_nicheng)).getText().toString()));

        askPermissions(profile, PackageManager.PERMISSION_DENIED);
        assertEquals("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限", ShadowToast.getTextOfLatestToast());
        // Null means nothing was started after askPermissions cleared the list, so the picker
        // never opened.
        assertNull(shadowOf(profile).getNextStartedActivityForResult());
    }

    /**
     * A token the server refuses must end the screen, open login as a new task that replaces the
     * old one, and empty the stored token and user id.
     */
    @Test
    public void unauthorizedAnswerOpensLogin() {
        signIn(PHONE, "小明");
        UserPrefs prefs = UserPrefs.get(RuntimeEnvironment.getApplication());
        // A token the server will not accept, so the screen's first request is refused.
        prefs.setSaveToken("expired");
        PerfectInformationActivity profile = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        waitFor(profile::isFinishing);
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Both flags exactly: CLEAR_TASK with NEW_TASK drops every screen of the task, leaving
        // nothing to go back to.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // Stored values end up empty strings rather than null.
        assertEquals("", prefs.getSaveToken());
        assertEquals("", prefs.getUserId());
    }

    /**
     * Taps the avatar, confirms the explaining dialog and answers the system's request as the
     * user would, with the given result for every permission.
     */
    private static void askPermissions(Activity profile, int result) {
        // Cleared so the launch found after the answer is the one it caused, not an earlier one.
        shadowOf(profile).clearNextStartedActivities();
        click(profile, R.id.rl_user);
        // The latest dialog is the explanation the avatar tap shows; its confirm button is what
        // makes the screen request the permissions.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        String[] asked = shadowOf(profile).getLastRequestedPermission().requestedPermissions;
        // the system's permission screen
        shadowOf(profile).getNextStartedActivityForResult();
        // The application's permission state is set as well, so any check the screen makes after
        // the callback sees the same answer.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked);
        }
        // Every requested permission gets the same result, and the callback is called directly
        // with the request code the screen used, as the system would.
        int[] results = new int[asked.length];
        Arrays.fill(results, result);
        profile.onRequestPermissionsResult(shadowOf(profile).getLastRequestedPermission().requestCode, asked, results);
    }

    /**
     * Clicks and then runs the main looper until idle, so handlers and posted work the click
     * schedules have run on return.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the app's requests are answered. */
    private static void waitForAnswers() {
        // Polls the shared client's dispatcher until no call runs; idling the looper afterwards
        // runs whatever the answers posted to the main thread.
        waitFor(() -> HttpRequest.mOkHttpClient.dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    /** A 40x20 picture in the shared Pictures folder, where the picker finds it. */
    private static void putPicture() throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // The .png name passes the picker's extension filter.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "blue.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
