/*
 * Robolectric tests exercise the login screen against the test server: the first-launch consent
 * dialog and its links, the order of the login button's checks, requesting an SMS code, and
 * logging in as a new or known user. logIn chains the code request, the agreement tick and the
 * login, then returns once the screen finishes; tests then read the next started intent to see
 * where it led. assertPage uses link to find the clickable span over given words, taps it, and
 * checks the agreement screen's title, loaded asset URL and asset contents.
 */
package com.solnobex.app.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.solnobex.app.AppTestSupport;
import com.solnobex.app.HomePageActivity;
import com.solnobex.app.R;
import com.solnobex.app.comon.dialog.AgreeOnDialog;
import com.solnobex.app.comon.request.local.UserPrefs;
import com.solnobex.app.view.me.AgreementActivity;
import com.solnobex.app.view.sign.LoginActivity;
import com.solnobex.app.view.sign.PerfectInformationActivity;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in: the first-launch consent, asking for an SMS code and logging in with it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {
    /**
     * No test signs this mobile in beforehand, so logging in with it creates a new user.
     */
    private static final String NEW_PHONE = "13912345678";

    @Test
    public void firstLaunchConsent() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The consent dialog is showing as soon as the screen is set up.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreeOnDialog && dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        assertPage(login, link(content, "服务条款"), "用户协议", "use_agreement.html");
        assertPage(login, link(content, "友享隐私政策"), "隐私政策", "use_privacy.html");
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());

        TextView line = login.findViewById(R.id.tv_agrent);
        assertPage(login, link(line, "用户协议"), "用户协议", "use_agreement.html");
        assertPage(login, link(line, "隐私政策"), "隐私政策", "use_privacy.html");

        // After consent, a second launch shows no new dialog: the latest dialog is still the first
        // one.
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void requestSmsCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A three-digit number fails the phone check.
        type(login, "123", "");
        click(login, R.id.tv_get_msg_code);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        type(login, NEW_PHONE, "");
        click(login, R.id.tv_get_msg_code);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.smsCode(NEW_PHONE));
        // The code button stays disabled after a code is sent.
        assertFalse(login.findViewById(R.id.tv_get_msg_code).isEnabled());
    }

    @Test
    public void loginChecksInOrder() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, "123", "");
        // The agreement check comes first: with a bad phone and no agreement, only the agreement
        // message shows.
        assertLoginToast(login, "请查看并阅读用户协议和隐私政策");
        login.findViewById(R.id.ll_select_option).performClick();
        assertLoginToast(login, "请输入正确的手机号码");
        type(login, NEW_PHONE, "");
        assertLoginToast(login, "密码不能为空");
        // Twenty-one characters exceed the 20-character limit.
        type(login, NEW_PHONE, "123456789012345678901");
        assertLoginToast(login, "密码长度不能超过20");

        // A well-formed but never-issued code reaches the server and is refused, so no token is
        // stored.
        type(login, NEW_PHONE, "000000");
        click(login, R.id.tv_get_login);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", UserPrefs.get(login).getSaveToken());
    }

    @Test
    public void loginNewUserOpensProfile() {
        LoginActivity login = logIn(NEW_PHONE);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(PerfectInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("login", next.getStringExtra(PerfectInformationActivity.OPEN_WAY));
        // The flags are compared exactly, so the new screen must start a fresh task with just
        // these two flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        UserPrefs prefs = UserPrefs.get(login);
        assertEquals(NEW_PHONE, prefs.getSaveMemberMobile());
        assertFalse(prefs.getSolnobexId().isEmpty());
        assertFalse(prefs.getUserId().isEmpty());
    }

    @Test
    public void loginKnownUserOpensHome() {
        signIn("13800000002", "小红");
        String oldToken = UserPrefs.get(RuntimeEnvironment.getApplication()).getSaveToken();
        LoginActivity login = logIn("13800000002");
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("login", next.getStringExtra("type"));
        // A second login must store a new token in place of the one from signIn.
        assertFalse(UserPrefs.get(login).getSaveToken().equals(oldToken));
    }

    /**
     * Asks for a code on the login screen, ticks the agreement, logs in with the code the server
     * made; returns once the login screen finishes.
     */
    private LoginActivity logIn(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, phone, "");
        click(login, R.id.tv_get_msg_code);
        // The code is read only once the server has recorded it.
        waitFor(() -> server.smsCode(phone) != null);
        type(login, phone, server.smsCode(phone));
        login.findViewById(R.id.ll_select_option).performClick();
        click(login, R.id.tv_get_login);
        // The screen finishes after it starts the next activity, so the caller can read that
        // intent.
        waitFor(login::isFinishing);
        return login;
    }

    /** Taps the view; the looper then runs as between two taps (ButterKnife drops a tap till then). */
    private static void click(LoginActivity login, int id) {
        login.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void type(LoginActivity login, String phone, String code) {
        ((EditText) login.findViewById(R.id.cet_edit_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.cet_edit_pw)).setText(code);
    }

    private static void assertLoginToast(LoginActivity login, String toast) {
        // Each check goes through the looper-idling click, so repeated taps are not dropped.
        click(login, R.id.tv_get_login);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** The clickable span over the given words of the view's text. */
    private static ClickableSpan link(TextView view, String words) {
        // The cast fails if the view's text is a plain string without spans.
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            // Picks the span whose covered text equals the words exactly.
            if (words.equals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())) {
                return span;
            }
        }
        throw new AssertionError("no link over " + words);
    }

    /** Taps the link and checks the agreement screen it opens shows the titled asset page. */
    private static void assertPage(LoginActivity login, ClickableSpan link, String title, String page) throws Exception {
        // Calls onClick directly, so no touch position on the span is needed.
        link.onClick(login.findViewById(R.id.tv_agrent));
        AgreementActivity agreement = (AgreementActivity) follow(login);
        assertEquals(title, ((TextView) agreement.findViewById(R.id.center_textView)).getText().toString());
        String url = shadowOf((WebView) agreement.findViewById(R.id.view_load)).getLastLoadedUrl();
        assertEquals("file:///android_asset/webpage/" + page, url);
        // Opening the asset shows the page exists, and its text must contain the title.
        try (InputStream in = agreement.getAssets().open("webpage/" + page)) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains(title));
        }
    }
}
