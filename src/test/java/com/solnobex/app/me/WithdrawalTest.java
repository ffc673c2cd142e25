/*
 * Robolectric tests cover withdrawals: binding a payout account, requesting an SMS code,
 * submitting an amount, the withdrawal list on the account screen, and the older cash and records
 * screens. Each test signs in as MOBILE, builds activities and drives them through small helpers.
 * loaded waits for the account answer, askCode reads the code the test server recorded, submit
 * waits for a new toast carrying the server's reply, and click idles the looper after each tap.
 * withdrawals seeds the server through direct API calls, so list tests start with a known number
 * of withdrawals. The row and text helpers come from MeTabTest.
 */
package com.solnobex.app.me;

import static com.solnobex.app.me.MeTabTest.row;
import static com.solnobex.app.me.MeTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnobex.app.AppTestSupport;
import com.solnobex.app.R;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.request.local.UserPrefs;
import com.solnobex.app.comon.request.okhttp.HttpRequest;
import com.solnobex.app.comon.view.CustomerRecyclerView;
import com.solnobex.app.enity.OrderChangeBean;
import com.solnobex.app.view.me.CashActivity;
import com.solnobex.app.view.me.MeAccountNewActivity;
import com.solnobex.app.view.me.MyExchangeAdapter;
import com.solnobex.app.view.me.WithdrawalActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Withdrawing 米粒 to Alipay (J34) and the old-version cash screens (J47).
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest extends AppTestSupport {
    /**
     * This one mobile is used throughout because askCode and withdrawals read the SMS code the
     * server recorded for this number.
     */
    private static final String MOBILE = "13800000001";

    @Test
    public void withdrawToAlipay() {
        signIn(MOBILE, "小明");
        Activity account = Robolectric.buildActivity(MeAccountNewActivity.class).setup().get();
        click(account, R.id.tv_click_exchange);
        // peek reads the for-result request without removing it; the intent is kept so the result
        // can be delivered back once the withdrawal finishes.
        Intent request = shadowOf(account).peekNextStartedActivityForResult().intent;
        Activity withdrawal = loaded(follow(account));
        type(withdrawal, R.id.tv_alipay, "xiaoming@example.com");
        type(withdrawal, R.id.tv_alipay_name1, "王小明");
        click(withdrawal, R.id.ll_select_option);
        // Of the 800 available, withdrawing 300 leaves 500, the figure the account screen is
        // waited on below.
        submit(withdrawal, "300", askCode(withdrawal));

        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertTrue(withdrawal.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(withdrawal).getResultCode());
        // Robolectric does not deliver the result by itself, so it is handed to the account screen
        // here; the wait that follows expects the screen to reload on it.
        shadowOf(account).receiveResult(request, Activity.RESULT_OK, null);
        RecyclerView withdrawals = ((CustomerRecyclerView) account.findViewById(R.id.custom_recycler_view_exchange)).getmyRecycleView();
        // Two items are the single withdrawal plus the extra item the list adds, as in the order
        // list.
        waitFor(() -> withdrawals.getAdapter().getItemCount() == 2 && text(account, R.id.tv_exchange_amount).equals("500"));
        click(account, R.id.ll_exchange);
        assertEquals(": 300米粒", text(row(withdrawals, 0), R.id.tv_account_mili));
        // A fresh withdrawal screen filling in the same account shows the binding was kept by the
        // server.
        Activity again = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        waitFor(() -> text(again, R.id.tv_alipay).equals("xiaoming@example.com"));
        assertEquals("王小明", text(again, R.id.tv_alipay_name1));
    }

    @Test
    public void wrongCodeOrTooMuchShowsServerMessageAndUnbindingRemovesAccount() {
        signIn(MOBILE, "小明");
        Activity withdrawal = loaded(Robolectric.buildActivity(WithdrawalActivity.class).setup().get());
        type(withdrawal, R.id.tv_alipay, "xiaoming@example.com");
        type(withdrawal, R.id.tv_alipay_name1, "王小明");
        click(withdrawal, R.id.ll_select_option);
        String code = askCode(withdrawal);

        // The wrong code is the real one plus one, wrapped to six digits: 123456 gives 123457 and
        // 999999 gives 000000, so it never equals the real code and keeps the format.
        submit(withdrawal, "300", String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The unbind row for the bound account stays visible after the rejected submit.
        assertEquals(View.VISIBLE, withdrawal.findViewById(R.id.ll_unbound).getVisibility());
        // 801 is one above the 800 available, and the code is correct this time, so only the
        // amount is wrong.
        submit(withdrawal, "801", code);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // A rejected submit leaves the screen open.
        assertFalse(withdrawal.isFinishing());

        click(withdrawal, R.id.tv_unbound);
        // Unbinding answers asynchronously, so the test waits for its toast before checking the
        // cleared field.
        waitFor(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(withdrawal, R.id.tv_alipay));
        assertEquals(View.GONE, withdrawal.findViewById(R.id.ll_unbound).getVisibility());
        String token = UserPrefs.get(withdrawal).getSaveToken();
        // Asking the API directly confirms that the unbinding reached the server, not just the
        // screen.
        assertEquals("未绑定支付宝账户", call("POST", "sources/withdraw", Map.of("amount_cents", "300", "otp", code), token).get("message").getAsString());
    }

    @Test
    public void withdrawalsLoadTenAPage() {
        // Withdraws 1 to 12, so each amount identifies exactly one withdrawal.
        withdrawals(12);
        Activity account = Robolectric.buildActivity(MeAccountNewActivity.class).setup().get();
        click(account, R.id.ll_exchange);
        RecyclerView list = ((CustomerRecyclerView) account.findViewById(R.id.custom_recycler_view_exchange)).getmyRecycleView();
        // A first page of ten rows plus the extra item makes 11; loading more adds the last two,
        // for 13.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        loadMore(list);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        // newest first, each withdrawal once
        assertEquals(List.of(12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1),
                ((MyExchangeAdapter) list.getAdapter()).getDataBeans().stream().map(OrderChangeBean.ResultBean::getAmount_cents).toList());
    }

    @Test
    public void withdrawalsLoadAgainAfterAFailedLoad() {
        // One withdrawal, so a successful reload shows one row plus the extra item.
        withdrawals(1);
        // no server: the first load fails
        CommonConfig.SERVICE2 = "http://127.0.0.1:1/";
        Activity account = Robolectric.buildActivity(MeAccountNewActivity.class).setup().get();
        click(account, R.id.ll_exchange);
        // Waits for the failed call to end, then idles so its callback runs before the real
        // address returns.
        waitFor(() -> HttpRequest.mOkHttpClient.dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();

        CommonConfig.SERVICE2 = server.url();
        RecyclerView list = ((CustomerRecyclerView) account.findViewById(R.id.custom_recycler_view_exchange)).getmyRecycleView();
        // A pull-to-refresh drag on the withdrawal list must retry after the failure.
        drag(list, 50, 450);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void oldCashScreensWithdrawAndListWithdrawals() {
        signIn(MOBILE, "小明");
        // USER_MONEY carries the available 800 as a string, which the form shows in its header
        // text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashActivity.class).putExtra(CashActivity.USER_MONEY, "800");
        Activity cash = Robolectric.buildActivity(CashActivity.class, intent).setup().get();
        View form = cash.findViewById(R.id.ll_content);
        // The old screen's fields are located by their shown text or hint through find, not by id.
        assertNotNull(find(form, "可提现800米粒"));
        ((TextView) find(form, "请输入想要提取的米粒数")).setText("300");
        ((TextView) find(form, "请输入支付宝账号")).setText("xiaoming@example.com");
        ((TextView) find(form, "请输入支付宝账号真实姓名，例如：张三")).setText("王小明");
        find(form, "申请兑现").performClick();
        // Submitting with no code is refused on the screen, before any withdrawal request.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // the code goes to the mobile the screen loads when it opens
        waitFor(() -> HttpRequest.mOkHttpClient.dispatcher().runningCallsCount() == 0);
        // Idling after the calls drain delivers their callbacks on the main thread.
        ShadowLooper.idleMainLooper();
        find(form, "获取验证码").performClick();
        // The label disappears once the countdown replaces it, which marks the code as sent.
        waitFor(() -> find(form, "获取验证码") == null);
        String code = server.smsCode(MOBILE);
        ((TextView) find(form, "请输入验证码")).setText(String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        find(form, "申请兑现").performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) find(form, "请输入验证码")).setText(code);
        find(form, "申请兑现").performClick();
        // Success finishes the screen, so the wait ends there and the toast is checked after.
        waitFor(cash::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());

        // The right-hand header button opens the records list.
        cash.findViewById(R.id.rl_right).performClick();
        Activity records = follow(cash);
        RecyclerView list = ((CustomerRecyclerView) records.findViewById(R.id.civ_message)).getmyRecycleView();
        // One record plus the extra item.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("米粒：300", text(row(list, 0), R.id.tv_monkey));
        // the first record shows, with no divider above it
        assertEquals(View.VISIBLE, row(list, 0).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.rl_line).getVisibility());
    }

    /** Signs MOBILE in with a bound Alipay account and withdraws 1 to n 米粒, one withdrawal each. */
    private void withdrawals(int n) {
        signIn(MOBILE, "小明");
        String token = UserPrefs.get(RuntimeEnvironment.getApplication()).getSaveToken();
        // The payout account is bound first, since a withdrawal without one is refused, as the
        // unbinding test shows.
        call("POST", "sources/create_payout_account", Map.of("alipay_account", "xiaoming@example.com", "real_name", "王小明"), token);
        for (int i = 1; i <= n; i++) {
            // Each withdrawal needs a fresh code: operation 2 is requested without a token, and
            // the server's latest code for the mobile is read right after.
            call("POST", "user/codes/", Map.of("mobile", MOBILE, "operation", "2"), "");
            call("POST", "sources/withdraw", Map.of("amount_cents", i, "otp", server.smsCode(MOBILE)), token);
        }
    }

    /** The view under root showing the text or hint, or null. */
    private static View find(View root, String text) {
        // A TextView matches on text or hint; String.valueOf turns a null hint into the text
        // "null", which none of the searched strings equals.
        if (root instanceof TextView) {
            TextView view = (TextView) root;
            return text.equals(view.getText().toString()) || text.equals(String.valueOf(view.getHint())) ? view : null;
        }
        // Depth-first through the children, returning the first match in child order.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen once the payout account's answer is shown (it sets the account's fields). */
    private static Activity loaded(Activity withdrawal) {
        waitFor(() -> ((TextView) withdrawal.findViewById(R.id.tv_alipay)).getTransformationMethod() != null);
        return withdrawal;
    }

    /** Asks for the withdrawal code; the code the server texted. */
    private String askCode(Activity withdrawal) {
        click(withdrawal, R.id.tv_sms_code);
        // The code button turning disabled marks the request as answered; only then is the
        // server's recorded code read.
        waitFor(() -> !withdrawal.findViewById(R.id.tv_sms_code).isEnabled());
        return server.smsCode(MOBILE);
    }

    /** Types the amount and the code and submits; waits for the server's message. */
    private static void submit(Activity withdrawal, String amount, String code) {
        // Counting toasts first lets the wait end on a new toast even when its text equals the
        // previous one.
        int toasts = ShadowToast.shownToastCount();
        type(withdrawal, R.id.tv_editText, amount);
        type(withdrawal, R.id.ed_sms_code, code);
        click(withdrawal, R.id.tv_checkout_submit);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
    }

    /** A click on a bound view; ButterKnife takes the next one only after the looper ran. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
