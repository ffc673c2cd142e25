/*
 * Tests of the public campaign lists. openHome signs 小明 in, builds the home screen and waits for
 * the CampaignFragment2 list's first page. Tests then tap rows, the banner and share icons, page
 * and refresh with AppTestSupport's touch helpers, and search in the activity started from
 * rl_left. detailId consumes the next started intent and checks that it opens the detail screen.
 * One test points CommonConfig.SERVICE2 at a closed port so that requests fail, then points it
 * back at the server.
 */
package com.solnobex.app.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solnobex.app.AppTestSupport;
import com.solnobex.app.HomePageActivity;
import com.solnobex.app.R;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.request.local.UserPrefs;
import com.solnobex.app.comon.view.CustomerRecyclerView;
import com.solnobex.app.enity.CampaignResultBean;
import com.solnobex.app.view.campaign.CampaignDetailActivity;
import com.solnobex.app.view.campaign.CampaignFragment2;
import com.solnobex.app.view.campaign.adapter.CampaignAdapter2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The public campaign lists: the 精选 tab with its banner and pages, and search.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignListTest extends AppTestSupport {

    @Test
    public void browsePublicCampaigns() {
        HomePageActivity home = openHome();
        RecyclerView list = campaignList(home);
        // Child 0 is the banner header, so child 2 is the second campaign. The click below
        // confirms it is id 2.
        View row = list.getChildAt(2);
        assertEquals("无线蓝牙耳机", text(row, R.id.tv_shop_name));
        assertEquals("199.0", text(row, R.id.tv_price));
        assertEquals("1592米粒", text(row, R.id.tv_commission));
        assertEquals("声悦数码专营店", text(row, R.id.tv_jd_note));
        ImageView picture = row.findViewById(R.id.iv_shop_img);
        // The row shows icon_user_default_bg until Glide delivers the real picture. Waiting for
        // any other source means the load has finished.
        waitFor(() -> shadowOf(picture.getDrawable()).getCreatedFromResId() != R.mipmap.icon_user_default_bg);
        row.performClick();
        assertEquals("2", detailId(home));

        ViewPager banner = list.getChildAt(0).findViewById(R.id.vp_auto);
        // A down and an up at the same point, 10 ms apart, count as a tap on the banner's current
        // page, which is campaign 1.
        tap(banner, 50);
        assertEquals("1", detailId(home));
        int page = banner.getCurrentItem();
        // Five seconds of looper time let the banner advance by itself, exactly one page.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(page + 1, banner.getCurrentItem());

        list.scrollBy(0, 200);
        // After a small scroll, position 3, the third campaign, is read through its bound holder.
        assertEquals("京东自营", text(list.findViewHolderForAdapterPosition(3).itemView, R.id.tv_jd_note));
    }

    @Test
    public void loadMorePagesUntilTheEndThenPullToRefresh() {
        RecyclerView list = campaignList(openHome());
        loadMore(list);
        // 12 → 22 → 27 is the header, plus the campaigns, plus one trailing row. The second load
        // added only 5, making 25 campaigns in all, so it was the last page.
        waitFor(() -> list.getAdapter().getItemCount() == 22);
        loadMore(list);
        waitFor(() -> list.getAdapter().getItemCount() == 27);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list.scrollBy(0, 100_000);
        // Position 26 follows the last campaign at 25. With no page left, it shows the end-of-list
        // text.
        assertEquals("我也是有底线的", text(list.findViewHolderForAdapterPosition(26).itemView, R.id.bottom_view));
        assertEquals("羊毛围巾", text(list.findViewHolderForAdapterPosition(25).itemView, R.id.tv_shop_name));

        list.scrollBy(0, -100_000);
        // Dragging down from y 50 to 450 at the top is a pull to refresh. The list drops back to a
        // single page of 12 items.
        drag(list, 50, 450);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // the pull-down header is pushed up out of sight again
        View header = ((View) list.getParent().getParent()).findViewById(R.id.headerView);
        assertTrue(header.getPaddingTop() < 0);
    }

    @Test
    public void shareCampaignFromTheList() {
        HomePageActivity home = openHome();
        // The share icon in campaign 2's row shares straight from the list. The home screen
        // finishes and starts a new one, which opens on the feed.
        campaignList(home).getChildAt(2).findViewById(R.id.iv_share).performClick();
        waitFor(home::isFinishing);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals("find", shadowOf(home).peekNextStartedActivity().getStringExtra("type"));
        // The check from the detail tests is reused. follow builds the new home screen from the
        // intent that was peeked above.
        CampaignDetailTest.assertFeedShows((HomePageActivity) follow(home), "降噪入耳式，续航30小时");
    }

    @Test
    public void searchCampaigns() {
        HomePageActivity home = openHome();
        // rl_left starts the search screen.
        home.findViewById(R.id.rl_left).performClick();
        Activity search = follow(home);
        RecyclerView list = search.findViewById(R.id.myRecyclerView);
        search(search, "茶");
        // "茶" gives three results plus the trailing row. There is no header here, so child 1 below
        // is the second result.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(View.VISIBLE, search.findViewById(R.id.custom_recycler_view).getVisibility());
        ShadowLooper.idleMainLooper();
        list.getChildAt(1).performClick();
        assertEquals("10", detailId(search));

        // "，" is in 24 campaigns: load-more brings the next ten, not the first ten again
        search(search, "，");
        // 11 is ten results plus the trailing row. After loadMore, 21 is twenty results plus that
        // row.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        loadMore(list);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        assertEquals(20, ((CampaignAdapter2) list.getAdapter()).getDataBeans().stream().map(CampaignResultBean::getId).distinct().count());

        search(search, "没有这种东西");
        // When nothing matches, the adapter holds no rows at all, not even the trailing one, and
        // empty_data_view is shown instead.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_data_view).getVisibility());
    }

    @Test
    public void campaignListsLoadAgainAfterARefreshFails() {
        HomePageActivity home = openHome();
        // Campaign 2 is favourited while the server is still reachable. Once loading works again,
        // my campaigns will hold it.
        call("POST", "activity/add-to-my-favourites/", Map.of("activity_id", 2), UserPrefs.get(home).getSaveToken());
        // no server: the home list's pull and my campaigns' first load both fail
        CommonConfig.SERVICE2 = "http://127.0.0.1:1/";
        RecyclerView list = campaignList(home);
        drag(list, 50, 450);
        home.findViewById(R.id.ll_campaign).performClick();
        RecyclerView mine = follow(home).findViewById(R.id.myRecyclerView);
        // Each failed load shows one toast. Two toasts means both the pull and the first load of
        // my campaigns have failed.
        waitFor(() -> ShadowToast.shownToastCount() == 2);

        CommonConfig.SERVICE2 = server.url();
        // After the failures, the home list still pages on from its 12 items to 22. A pull on my
        // campaigns loads its one favourite plus the trailing row.
        loadMore(list);
        drag(mine, 50, 450);
        waitFor(() -> list.getAdapter().getItemCount() == 22 && mine.getAdapter().getItemCount() == 2);
    }

    @Test
    public void anotherHostBindsTheHeaderAtPositionZero() {
        // A plain Activity hosts the adapter, not the home screen. Bound there, the header keeps
        // its banner invisible.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // List.of is immutable, so the adapter is given a modifiable ArrayList holding one empty
        // campaign.
        CampaignAdapter2 adapter = new CampaignAdapter2(new ArrayList<>(List.of(new CampaignResultBean())), host);
        // The view type of position 0 selects the header layout. The FrameLayout only serves as
        // the parent for inflation.
        CustomerRecyclerView.MyViewHolder header = adapter.createViewHolder(new FrameLayout(host), adapter.getItemViewType(0));
        adapter.bindViewHolder(header, 0);
        assertEquals(View.INVISIBLE, header.itemView.findViewById(R.id.ll_banner).getVisibility());
    }

    private HomePageActivity openHome() {
        signIn("13800000001", "小明");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        RecyclerView list = campaignList(home);
        // The first page is 12 items: header, ten campaigns and the trailing row. The looper then
        // runs 1 s more before the tests begin.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return home;
    }

    private static void search(Activity search, String word) {
        EditText input = search.findViewById(R.id.et_ser);
        input.setText(word);
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key, which starts
        // the search.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static void tap(View view, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 100, y, 0));
        // The looper is idled so that work posted by the click, such as starting the detail, runs
        // before the caller checks it.
        ShadowLooper.idleMainLooper();
    }

    private static RecyclerView campaignList(HomePageActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CampaignFragment2) {
                return fragment.getView().findViewById(R.id.myRecyclerView);
            }
        }
        // Reached when the home screen has no CampaignFragment2 attached.
        throw new AssertionError("no campaign tab");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String detailId(Activity from) {
        // getNextStartedActivity consumes the intent, so each call reads the next start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(CampaignDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(CampaignDetailActivity.CAMPAIGN_ID);
    }
}
