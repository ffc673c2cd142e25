/*
 * Drives the JD product screen against the test server. A link is typed and checked, the screen
 * fetches the product and its price trend and shows rebate figures, and forwarding posts the
 * product to the feed and returns to home on the feed tab. Helpers open the screen from home
 * through the add dialog, type and submit a link, search the window for text, and tell a
 * server-loaded image from a bundled resource. A separate test builds the campaign compose screen
 * from extras and checks that publishing shows a wait dialog.
 */
package com.solnobex.app.jd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.solnobex.app.AppTestSupport;
import com.solnobex.app.HomePageActivity;
import com.solnobex.app.R;
import com.solnobex.app.comon.view.WaitDialog;
import com.solnobex.app.view.add.SendProductActivity;
import com.solnobex.app.view.campaign.SendCampaignActivity;

import java.util.ArrayList;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * J15: checking a JD product's rebate and price trend, and forwarding it to the feed; J45: the
 * old campaign compose screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SendProductTest extends AppTestSupport {

    @Test
    public void checkJdProductAndForwardItToTheFeed() {
        signIn("13800000001", "小明");
        SendProductActivity screen = openFromHome();
        // The banner's answer shows it; the product's answer then hides it.
        waitFor(() -> ((ViewPager) screen.findViewById(R.id.vp_auto)).getAdapter() != null);
        check(screen, "https://item.jd.com/100000000101.html");
        waitFor(() -> screen.findViewById(R.id.ll_production).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.ll_trend).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, screen.findViewById(R.id.ll_banner).getVisibility());
        waitFor(() -> loaded(screen.findViewById(R.id.iv_shop)));
        // The leading spaces make room for the image span at offset 0, which is checked next.
        assertEquals("   降噪头戴式耳机", text(screen, R.id.tv_shop_name));
        Spanned name = (Spanned) ((TextView) screen.findViewById(R.id.tv_shop_name)).getText();
        assertEquals(1, name.getSpans(0, 1, ImageSpan.class).length);
        assertEquals("¥419", text(screen, R.id.tv_price));
        // For the ¥419 product, 2095 米粒 appears for self-purchase, for the sharer and for the
        // buyer; 4190 is the two-person total, 2 × 2095.
        assertEquals("转发后自己下单获 2095米粒", text(screen, R.id.tv_forward));
        assertEquals("转发后好友购，满两人共获 4190 米粒\n（分享者 2095 米粒，购买者2095 米粒）", text(screen, R.id.tv_forward_note));
        assertEquals("397.7", text(screen, R.id.tv_p30d_mean_price));
        assertEquals("最高价:449.0元", text(screen, R.id.tv_max_price));
        assertEquals("最低价:349.0元", text(screen, R.id.tv_min_price));

        screen.findViewById(R.id.ll_forward).performClick();
        // Forwarding finishes the screen and starts home with type "find", which selects tab 1.
        waitFor(screen::isFinishing);
        Intent next = shadowOf(screen).peekNextStartedActivity();
        assertEquals("find", next.getStringExtra("type"));
        HomePageActivity home = (HomePageActivity) follow(screen);
        assertEquals(1, ((TabLayout) home.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The forwarded product's name is searched for anywhere in home's window, waiting until
        // the feed shows it.
        waitFor(() -> shows(home, "降噪头戴式耳机"));
    }

    @Test
    public void emptyLinkAsksForOneAndClearIconEmptiesTheInput() {
        signIn("13800000001", "小明");
        SendProductActivity screen = Robolectric.buildActivity(SendProductActivity.class).setup().get();
        // An empty field gets the prompt toast straight away, with no wait, before any server
        // answer.
        screen.findViewById(R.id.tv_checkout_submit).performClick();
        assertEquals("请输入京东链接", ShadowToast.getTextOfLatestToast());

        ((TextView) screen.findViewById(R.id.cet_edit_content)).setText("https://item.jd.com/1.html");
        View clear = screen.findViewById(R.id.iv_close_icon);
        // The clear icon is visible as soon as text is entered.
        assertEquals(View.VISIBLE, clear.getVisibility());
        ShadowLooper.idleMainLooper();
        clear.performClick();
        assertEquals("", text(screen, R.id.cet_edit_content));
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void unknownLinkShowsTheServerMessage() {
        signIn("13800000001", "小明");
        SendProductActivity screen = Robolectric.buildActivity(SendProductActivity.class).setup().get();
        check(screen, "https://item.jd.com/999.html");

        // For an unknown product, the server's message becomes the toast and both result panels
        // stay hidden.
        waitFor(() -> "未找到该京东商品，请检查链接".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_production).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_trend).getVisibility());
    }

    @Test
    public void sendCampaignShowsTheCampaignAndRunsItsPublish() {
        // The screen reads the product id, text and image URL from extras, and the image points at
        // the test server's media.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendCampaignActivity.class)
                .putExtra(SendCampaignActivity.PID, "3")
                .putExtra(SendCampaignActivity.CAMPAIGN_TXT, "不锈钢保温杯 500ml")
                .putExtra(SendCampaignActivity.CAMPAIGN_IMG, server.url() + "media/jd1.png");
        SendCampaignActivity screen = Robolectric.buildActivity(SendCampaignActivity.class, intent).setup().get();
        assertEquals("发布", screen.centerTextView.getText().toString());
        assertEquals("取消", screen.leftTextView.getText().toString());
        assertEquals("不锈钢保温杯 500ml", ((TextView) screen.findViewById(R.id.tv_camapiagn)).getText().toString());
        waitFor(() -> loaded(screen.findViewById(R.id.iv_campaign)));

        ((TextView) screen.findViewById(R.id.cet_edit_content)).setText("好物推荐");
        // With text entered, tapping publish shows a WaitDialog at once; the test checks no
        // further.
        screen.findViewById(R.id.rl_right).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof WaitDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private SendProductActivity openFromHome() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        home.findViewById(R.id.rl_add).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_send_production).performClick();
        return (SendProductActivity) follow(home);
    }

    /**
     * The link is written straight into the field, then submitted as a user would.
     */
    private static void check(SendProductActivity screen, String link) {
        ((TextView) screen.findViewById(R.id.cet_edit_content)).setText(link);
        screen.findViewById(R.id.tv_checkout_submit).performClick();
    }

    private static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** The image view shows a picture loaded from the server, not one of the app's resources. */
    private static boolean loaded(ImageView image) {
        // Robolectric reports -1 as the source resource id for drawables not made from a resource,
        // which separates a downloaded picture from a placeholder.
        return image.getDrawable() != null && shadowOf(image.getDrawable()).getCreatedFromResId() == -1;
    }

    private static String text(SendProductActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
