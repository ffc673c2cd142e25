/*
 * Tests of one campaign's screen against the stub server. Most tests go through openDetail, which
 * signs 小明 in, opens the detail for a campaign id and waits until the server's answer has filled
 * the name. They then tap buttons and read the outcome from views, toasts and started intents.
 * Started screens are opened with follow. Helpers read which resource a drawable came from (icon)
 * and the title of a started course screen (courseTitle). assertFeedShows is package-visible so
 * the list tests can check a share the same way.
 */
package com.solnobex.app.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solnobex.app.AppTestSupport;
import com.solnobex.app.HomePageActivity;
import com.solnobex.app.R;
import com.solnobex.app.comon.request.local.UserPrefs;
import com.solnobex.app.enity.CampaignResultBean;
import com.solnobex.app.view.campaign.CampaignDetailActivity;
import com.solnobex.app.view.campaign.adapter.CampaignAdapter2;
import com.solnobex.app.view.find.FindFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * One campaign's screen: what it shows, favourite, share, buy, its course row; my favourites, ten
 * a page, and the courses of the Me tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignDetailTest extends AppTestSupport {

    @Test
    public void viewCampaign() {
        // Because openDetail waits for the shop name to be filled, these texts come from the
        // server's answer and not from layout defaults.
        CampaignDetailActivity detail = openDetail("3");
        assertEquals("京东自营 抽纸 24包", text(detail, R.id.tv_shop_name));
        assertEquals("39.9", text(detail, R.id.tv_price));
        assertEquals("京东自营", text(detail, R.id.tv_jd));
        assertEquals("199米粒", text(detail, R.id.tv_commission));
        // The favourite state is compared by the resource the drawable came from: collection_icon
        // when not favourited, collection_iconed once favourited, as the toggle test below shows.
        assertEquals(R.mipmap.collection_icon, icon(detail));
        ImageView picture = detail.findViewById(R.id.iv_thum_img);
        // The picture arrives later through Glide. waitFor keeps idling the main looper until the
        // drawable is set.
        waitFor(() -> picture.getDrawable() != null);
        WebView page = detail.findViewById(R.id.view_load);
        // The description is put into the WebView with loadDataWithBaseURL. The shadow records the
        // last such call, so the HTML can be searched for a phrase of the description.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("三层加厚，柔软亲肤"));
    }

    @Test
    public void favouriteCampaignListedInMyCampaigns() {
        CampaignDetailActivity detail = openDetail("2");
        // On this screen iv_share is the favourite toggle. Sharing is ll_share, used further down.
        detail.findViewById(R.id.iv_share).performClick();
        // The wait is on the icon, not the toast, because the icon only changes once the server
        // has answered.
        waitFor(() -> icon(detail) == R.mipmap.collection_iconed);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // A home screen is built inside the same test. Its ll_campaign entry starts my favourites,
        // which must now list the campaign that was just favourited.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        home.findViewById(R.id.ll_campaign).performClick();
        Activity mine = follow(home);
        RecyclerView list = mine.findViewById(R.id.myRecyclerView);
        // The adapter counts one row beyond the campaigns, so 2 means exactly one favourite.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("无线蓝牙耳机", text(list.getChildAt(0), R.id.tv_shop_name));
        list.getChildAt(0).performClick();
        Intent next = shadowOf(mine).getNextStartedActivity();
        // Tapping the row starts the detail with the campaign id as a string extra: "2", the one
        // favourited above.
        assertEquals("2", next.getStringExtra(CampaignDetailActivity.CAMPAIGN_ID));

        // The detail screen from the start of the test is still alive. Tapping the toggle again
        // removes the favourite.
        detail.findViewById(R.id.iv_share).performClick();
        waitFor(() -> icon(detail) == R.mipmap.collection_icon);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCampaignsLoadTenAPage() {
        signIn("13800000001", "小明");
        String token = UserPrefs.get(RuntimeEnvironment.getApplication()).getSaveToken();
        // Twelve favourites are added straight through the API, the way another phone would add
        // them, so only the list's paging is under test.
        for (int id = 1; id <= 12; id++) {
            call("POST", "activity/add-to-my-favourites/", Map.of("activity_id", id), token);
        }
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        home.findViewById(R.id.ll_campaign).performClick();
        RecyclerView list = follow(home).findViewById(R.id.myRecyclerView);
        // 11 is the first page of 10 plus the extra row. 13 after loadMore is all 12 campaigns
        // plus that row, so the second page brought only the remaining 2.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        loadMore(list);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        List<Integer> ids = new ArrayList<>();
        for (CampaignResultBean campaign : ((CampaignAdapter2) list.getAdapter()).getDataBeans()) {
            ids.add(campaign.getId());
        }
        // The ids prove that the second page was appended after the first ten, in order and with
        // no repeats.
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12), ids);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list.scrollBy(0, 100_000);
        // Position 12 comes after the twelve campaigns. Once no page is left, this row shows the
        // end-of-list text.
        assertEquals("我也是有底线的", text(list.findViewHolderForAdapterPosition(12).itemView, R.id.bottom_view));
    }

    @Test
    public void shareCampaignIntoTheFeed() {
        CampaignDetailActivity detail = openDetail("2");
        detail.findViewById(R.id.ll_share).performClick();
        // Sharing finishes the detail and starts the home screen. Waiting on isFinishing waits for
        // the server's reply to the share.
        waitFor(detail::isFinishing);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // peek leaves the intent queued, so follow below can still build the home screen from it.
        Intent next = shadowOf(detail).peekNextStartedActivity();
        assertEquals("find", next.getStringExtra("type"));
        HomePageActivity home = (HomePageActivity) follow(detail);
        // With the "find" type extra, the home screen lands on page 1 of vp_main, which is the
        // feed.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.vp_main)).getCurrentItem());
        assertFeedShows(home, "降噪入耳式，续航30小时");
    }

    @Test
    public void buyThroughJdPromotionLink() {
        // A fake browser is registered for ACTION_VIEW on https links. That makes the link
        // resolvable, so the screen starts it instead of showing the fallback toast that the next
        // test checks.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
        CampaignDetailActivity detail = openDetail("2");
        detail.findViewById(R.id.ll_buy).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The started intent carries campaign 2's link as its data.
        assertEquals(Uri.parse("https://item.jd.com/200000000002.html"), view.getData());
    }

    @Test
    public void buyWithNothingToOpenTheLinkTellsSo() {
        CampaignDetailActivity detail = openDetail("2");
        // No browser is registered in this test, so nothing can open the link. The screen shows a
        // toast holding the link, and the whole text, trailing code included, is matched.
        detail.findViewById(R.id.ll_buy).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您未安装京东app，你可以手动打开以下链接地址：https://item.jd.com/200000000002.html ,code=3",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void coursesShowTheArticleOfTheirKind() {
        CampaignDetailActivity detail = openDetail("2");
        // Each course entry starts a new screen, and courseTitle consumes it with follow. Clicks
        // and courseTitle calls must alternate; otherwise follow would build an earlier screen.
        detail.findViewById(R.id.rl_course).performClick();
        assertEquals("如何开拓新朋友", courseTitle(detail));
        // The three course entries on the home screen each open a different title, checked one by
        // one.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        home.findViewById(R.id.ll_course).performClick();
        assertEquals("新手课程：转发赚米粒", courseTitle(home));
        home.findViewById(R.id.ll_new_friend).performClick();
        assertEquals("如何开拓新朋友", courseTitle(home));
        home.findViewById(R.id.ll_link_me).performClick();
        assertEquals("与我为友", courseTitle(home));
    }

    @Test
    public void sharingAnUnknownCampaignShowsTheServersMessage() {
        signIn("13800000001", "小明");
        // The screen is built directly rather than through openDetail, which would wait for a shop
        // name. Only the share reply is needed here: the server's message is shown as a toast and
        // the screen stays open.
        Intent intent = new Intent().putExtra(CampaignDetailActivity.CAMPAIGN_ID, "0");
        CampaignDetailActivity detail = Robolectric.buildActivity(CampaignDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.ll_share).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("活动不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
    }

    /**
     * Looks for the FindFragment among the home screen's fragments and scans its shown rows for
     * one whose tv_campaign_name equals the given text. Rows without that view are skipped. Only
     * laid-out children are searched, so the row must be on screen.
     */
    static void assertFeedShows(HomePageActivity home, String campaign) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FindFragment) {
                RecyclerView feed = fragment.getView().findViewById(R.id.myRecyclerView);
                // More than one child means that at least one row after the header has been laid
                // out.
                waitFor(() -> feed.getChildCount() > 1);
                for (int i = 0; i < feed.getChildCount(); i++) {
                    TextView name = feed.getChildAt(i).findViewById(R.id.tv_campaign_name);
                    if (name != null && campaign.equals(name.getText().toString())) {
                        return;
                    }
                }
            }
        }
        // The same failure is raised when no FindFragment is attached at all.
        throw new AssertionError("not in the feed: " + campaign);
    }

    private CampaignDetailActivity openDetail(String id) {
        signIn("13800000001", "小明");
        Intent intent = new Intent().putExtra(CampaignDetailActivity.CAMPAIGN_ID, id);
        CampaignDetailActivity detail = Robolectric.buildActivity(CampaignDetailActivity.class, intent).setup().get();
        // Returns only once the server's detail is shown. Callers can then tap buttons that need
        // the loaded campaign.
        waitFor(() -> text(detail, R.id.tv_shop_name).length() > 0);
        return detail;
    }

    private static String courseTitle(Activity from) {
        // follow consumes the screen started by the last click. The wait is for its title, which
        // is filled from the server.
        Activity course = follow(from);
        waitFor(() -> text(course, R.id.center_textView).length() > 0);
        WebView page = course.findViewById(R.id.view_load);
        // The course body must be HTML starting with a paragraph tag, loaded through
        // loadDataWithBaseURL.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.startsWith("<p>"));
        return text(course, R.id.center_textView);
    }

    private static int icon(Activity detail) {
        // getCreatedFromResId reports the resource the button's current drawable was inflated
        // from. This lets the favourite state be compared with the two mipmap ids.
        return shadowOf(((ImageView) detail.findViewById(R.id.iv_share)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
