/*
 * Robolectric tests drive the home screen's Me tab and the screens it opens against the test
 * server from AppTestSupport. Each test signs a user in, builds an activity, clicks views and
 * waits for the asynchronous HTTP answers before asserting on text, visibility, toasts or started
 * intents. meTab stores the built home activity in the home field, and later checks read started
 * intents from that field, so meTab must run before them. The static helpers row and text are also
 * used by WithdrawalTest; row finds a list row by the data index kept in its view tag rather than
 * by adapter position.
 */
package com.solnobex.app.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.solnobex.app.AppTestSupport;
import com.solnobex.app.HomePageActivity;
import com.solnobex.app.R;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.request.local.UserPrefs;
import com.solnobex.app.comon.request.okhttp.HttpRequest;
import com.solnobex.app.comon.view.CustomerRecyclerView;
import com.solnobex.app.enity.OrderNewBean;
import com.solnobex.app.view.campaign.ArticleCourseActivity;
import com.solnobex.app.view.campaign.CampaignActivity;
import com.solnobex.app.view.me.AgreementActivity;
import com.solnobex.app.view.me.MeAccountNewActivity;
import com.solnobex.app.view.me.MeNewFragment;
import com.solnobex.app.view.me.MyOrderAdapter;
import com.solnobex.app.view.me.SettingActivity;
import com.solnobex.app.view.me.WithdrawalActivity;
import com.solnobex.app.view.sign.LoginActivity;
import com.solnobex.app.view.sign.PerfectInformationActivity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The Me tab (J32), its account screen (J33), courses (J36), settings and deleting the account
 * (J35, J37).
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends AppTestSupport {
    /**
     * Holds the home activity built by the latest meTab call and is null until then;
     * started-intent checks read it, so they must follow a meTab call.
     */
    private HomePageActivity home;

    @Test
    public void mePageShowsProfileAndAmounts() {
        signIn("13800000001", "小明");
        // The profile is edited through the API with the stored token before the tab is built, so
        // the tab's first load already sees it; gender "1" is what the female icon assertion below
        // expects.
        call("PUT", "user/users/me/", Map.of("gender", "1", "description", "爱生活"), UserPrefs.get(RuntimeEnvironment.getApplication()).getSaveToken());
        View me = meTab();
        // Waits until both the account line and the ID line are filled, since both are set only
        // after the server answers.
        waitFor(() -> text(me, R.id.tv_account).length() > 0 && text(me, R.id.tv_user_id).length() > 0);

        assertEquals("小明", text(me, R.id.tv_user_name));
        assertEquals(R.mipmap.black_female_icon, shadowOf(((ImageView) me.findViewById(R.id.iv_sex)).getDrawable()).getCreatedFromResId());
        assertEquals("个性签名：爱生活", text(me, R.id.tv_sign));
        assertEquals("审核中: 220米粒, 可提现:800米粒", text(me, R.id.tv_account));
        assertEquals("已累计提现: 0米粒", text(me, R.id.tv_total_withdrawal));
        // Strips the label prefix so the clipboard is compared with the bare ID rather than the
        // whole displayed line.
        String id = text(me, R.id.tv_user_id).substring("我的ID：".length());
        me.findViewById(R.id.iv_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) me.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(id, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void meRowsOpenTheirScreens() {
        signIn("13800000001", "小明");
        View me = meTab();
        // rows and screens are parallel arrays: a click on rows[i] must start screens[i], so a new
        // row needs its screen at the same index.
        int[] rows = {R.id.rl_me_user, R.id.ll_edit_me, R.id.ll_account, R.id.ll_friend_buy, R.id.ll_campaign, R.id.tv_withdrawal, R.id.ll_set,
                R.id.ll_new_friend, R.id.ll_course, R.id.ll_link_me, R.id.tv_agreement, R.id.tv_privacy};
        Class<?>[] screens = {PerfectInformationActivity.class, PerfectInformationActivity.class, MeAccountNewActivity.class, MeAccountNewActivity.class,
                CampaignActivity.class, WithdrawalActivity.class, SettingActivity.class, ArticleCourseActivity.class, ArticleCourseActivity.class,
                ArticleCourseActivity.class, AgreementActivity.class, AgreementActivity.class};
        Intent[] started = new Intent[rows.length];
        for (int i = 0; i < rows.length; i++) {
            me.findViewById(rows[i]).performClick();
            // Idling runs the work the click posted before the next row is clicked.
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity removes the intent from the queue, so each index sees only
            // the activity its own click started.
            started[i] = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started[i].getComponent().getClassName());
        }
        // Indices 7, 8 and 9 all open ArticleCourseActivity and differ only by TYPE_CASE 1, 2 and
        // 3; the default 0 would show that the extra is missing.
        assertEquals(1, started[7].getIntExtra("TYPE_CASE", 0));
        assertEquals(2, started[8].getIntExtra("TYPE_CASE", 0));
        assertEquals(3, started[9].getIntExtra("TYPE_CASE", 0));
        // The two agreement rows open the same activity and differ only by the TITLE extra.
        assertEquals("用户协议", started[10].getStringExtra(AgreementActivity.TITLE));
        assertEquals("隐私政策", started[11].getStringExtra(AgreementActivity.TITLE));
    }

    @Test
    public void accountShowsAmountsOrdersWithdrawalsAndRules() {
        signIn("13800000001", "小明");
        meTab().findViewById(R.id.ll_account).performClick();
        Activity account = follow(home);
        RecyclerView orders = ((CustomerRecyclerView) account.findViewById(R.id.custom_recycler_view)).getmyRecycleView();
        // Seven adapter items stand for six orders plus one extra item, the same count the paging
        // test relies on: 5 after four orders, 7 after all six.
        waitFor(() -> orders.getAdapter().getItemCount() == 7 && text(account, R.id.tv_exchange_amount).equals("800"));

        assertEquals("220", text(account, R.id.tv_checkout_amount));
        // row looks rows up by data index, so 0, 1 and 2 are the first three orders whatever extra
        // item the adapter adds.
        View newest = row(orders, 0), cancelled = row(orders, 1), monitored = row(orders, 2);
        assertEquals("：20米粒", text(newest, R.id.tv_account_mili));
        assertEquals("下单日期：2024-05-15", text(newest, R.id.tv_order_date));
        assertEquals("小明", text(newest, R.id.tv_buy_name));
        assertEquals("MT240515006", text(newest, R.id.tv_order_number));
        assertEquals("美团", text(newest, R.id.tv_buy_number));
        assertEquals("外卖 午餐套餐", text(newest, R.id.tv_shop_name));
        assertEquals(View.GONE, newest.findViewById(R.id.rl_new_time).getVisibility());
        assertEquals("：0米粒", text(cancelled, R.id.tv_account_mili));
        assertEquals("已取消", text(cancelled, R.id.tv_order_status));
        assertEquals("小友", text(monitored, R.id.tv_share_name));
        assertEquals(View.VISIBLE, monitored.findViewById(R.id.rl_new_time).getVisibility());
        assertEquals("279.0", text(monitored, R.id.tv_current_price_cents));

        // Switching to the exchange tab swaps which of the two lists is visible.
        account.findViewById(R.id.ll_exchange).performClick();
        assertEquals(View.VISIBLE, account.findViewById(R.id.custom_recycler_view_exchange).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.custom_recycler_view).getVisibility());
        account.findViewById(R.id.rl_checkout_icon).performClick();
        // The dialog's text is read through its window's decor view because text searches from a
        // root view.
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals("审核中的米粒在收货确认后,\n 3天未退货才可提现", text(rules.getWindow().getDecorView(), R.id.tv_content));
    }

    @Test
    public void accountOrdersLoadAPageAtATime() {
        signIn("13800000001", "小明");
        // Built directly rather than through the Me tab, since only the order list is under test.
        Activity account = Robolectric.buildActivity(MeAccountNewActivity.class).setup().get();
        CustomerRecyclerView orders = account.findViewById(R.id.custom_recycler_view);
        waitFor(() -> orders.getmyRecycleView().getAdapter().getItemCount() == 7);
        // rows is read again at the end without calling getDataBeans anew, so the final comparison
        // relies on it being the list the adapter itself fills; all keeps the order of the full
        // first load.
        List<OrderNewBean.ResultBean> rows = ((MyOrderAdapter) orders.getmyRecycleView().getAdapter()).getDataBeans();
        List<String> all = rows.stream().map(OrderNewBean.ResultBean::getPlatform_order_id).toList();

        // pages of four: the pull brings the first four, load-more the last two
        orders.setPageSize(4);
        // With a page size of 4 and six orders, the refresh gives 4 rows plus the extra item, 5 in
        // all; one load-more adds the remaining 2, for 7.
        orders.refreshing(true);
        waitFor(() -> orders.getmyRecycleView().getAdapter().getItemCount() == 5);
        loadMore(orders.getmyRecycleView());
        waitFor(() -> orders.getmyRecycleView().getAdapter().getItemCount() == 7);
        // The same IDs in the same order show that the two pages joined with nothing lost,
        // repeated or reordered.
        assertEquals(all, rows.stream().map(OrderNewBean.ResultBean::getPlatform_order_id).toList());
    }

    @Test
    public void accountOrdersLoadAgainAfterAFailedLoad() {
        signIn("13800000001", "小明");
        // no server: the first load fails
        CommonConfig.SERVICE2 = "http://127.0.0.1:1/";
        Activity account = Robolectric.buildActivity(MeAccountNewActivity.class).setup().get();
        // Waiting until OkHttp has no running calls and then idling the looper ensures the failed
        // load is fully handled before the server address is restored.
        waitFor(() -> HttpRequest.mOkHttpClient.dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();

        // The address is restored before the drag, so the retry reaches the working server.
        CommonConfig.SERVICE2 = server.url();
        RecyclerView orders = ((CustomerRecyclerView) account.findViewById(R.id.custom_recycler_view)).getmyRecycleView();
        // A downward drag from y 50 to y 450 is the pull-to-refresh gesture; the list must reload
        // even though its first load failed.
        drag(orders, 50, 450);
        waitFor(() -> orders.getAdapter().getItemCount() == 7);
    }

    @Test
    public void settingsDeleteAccount() {
        signIn("13800000001", "小明");
        // The token is kept before deletion so the server can later be shown to refuse it.
        String token = UserPrefs.get(RuntimeEnvironment.getApplication()).getSaveToken();
        meTab().findViewById(R.id.ll_set).performClick();
        Activity settings = follow(home);
        settings.findViewById(R.id.ll_log_off).performClick();
        Activity logOff = follow(settings);
        EditText word = logOff.findViewById(R.id.editText);

        // A trailing space must be refused, so the screen compares the exact text with no
        // trimming.
        word.setText("确认 ");
        logOff.findViewById(R.id.tv_logout).performClick();
        assertEquals("如需注销账号，请输⼊“确认”", ShadowToast.getTextOfLatestToast());
        word.setText("确认");
        logOff.findViewById(R.id.tv_logout).performClick();
        waitFor(() -> logOff.findViewById(R.id.ll_logoff).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, logOff.findViewById(R.id.ll_content).getVisibility());
        // Advances the looper by two seconds, long enough for the delayed move to the login screen
        // after the success view.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertEquals(LoginActivity.class.getName(), shadowOf(logOff).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", UserPrefs.get(logOff).getSaveToken());
        // The server answers 401 to the token that was valid before the deletion.
        assertEquals(401, call("PUT", "user/users/me/", Map.of("nick_name", "小明"), token).get("status_code").getAsInt());
    }

    /** Tab 4 of the home screen, selected; its view. */
    private View meTab() {
        // Each call builds a fresh home activity and overwrites the field.
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(4).select();
        // Searches fragments by type, so the order in which the manager holds them does not
        // matter.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeNewFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Me tab");
    }

    /** The list's row of the given data index, scrolled into view. */
    static View row(RecyclerView list, int index) {
        // Scrolls to each adapter position in turn, because a view holder exists only for laid-out
        // rows; positions whose tag is not the index are skipped.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            // Integer.valueOf boxes the index so equals compares it with the tag object; a null
            // tag just fails the match.
            if (holder != null && Integer.valueOf(index).equals(holder.itemView.getTag())) {
                return holder.itemView;
            }
        }
        // Reaching the end means no laid-out row carried that index.
        throw new AssertionError("no row " + index);
    }

    static String text(Activity activity, int id) {
        // The Activity overload searches the whole window, which includes views outside the
        // content layout.
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // id is absent from the tree.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
