/*
 * Robolectric tests that drive the friends tab and its screens against a test server, with users
 * created by signUp and a second user acting only through direct `call` requests carrying their
 * token. The last user signed up is the one the app runs as, so each test signs that user up last.
 * Each test sets server state, opens an activity or the home screen, polls with waitFor until
 * asynchronous loads land, then checks views and the server's view of both users. In the tab's
 * list, row 0 holds the request badge and friends start at row 1; results between activities are
 * handed back by hand with receiveResult.
 */
package com.solnobex.app.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnobex.app.AppTestSupport;
import com.solnobex.app.HomePageActivity;
import com.solnobex.app.R;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.request.local.UserPrefs;
import com.solnobex.app.comon.request.okhttp.HttpRequest;
import com.solnobex.app.comon.view.CTitle;
import com.solnobex.app.view.friend.AddFriendActivity;
import com.solnobex.app.view.friend.DetailFriendActivity;
import com.solnobex.app.view.friend.FriendFragment;
import com.solnobex.app.view.friend.NewFriendActivity;
import com.solnobex.app.view.friend.SearchFriendActivity;
import com.solnobex.app.view.friend.SendFriendMessageActivity;
import com.solnobex.app.view.friend.VerificationFriendActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The friends tab and its screens (J27-J30, J48), with a second user acting through the server.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest extends AppTestSupport {

    /**
     * Set by friendsTab and read by friendFragment, follow(home) and receiveResult, so friendsTab
     * must run before any of those in a test.
     */
    private HomePageActivity home;

    @Test
    public void friendListShowsRequestCountAndFriends() {
        String friend = signUp("13800000002", "小红");
        call("PUT", "user/users/me/", Map.of("description", "爱跑步", "gender", "1"), friend);
        String stranger = signUp("13800000003", "小刚");
        // Signed up last, so the app is signed in as 小明 while the other two users act only through
        // their tokens.
        String me = signUp("13800000001", "小明");
        befriend(friend, me);
        // The request from befriend has been accepted, so this pending request is the one the
        // badge is expected to count as 1.
        call("POST", "friend/add/", Map.of("other_user_id", id(me), "message", "我是小刚"), stranger);

        View tab = friendsTab();
        RecyclerView list = list(tab);
        // The friend list and the request count come from separate requests, so both are awaited
        // before asserting.
        waitFor(() -> "小红".equals(name(list, 1)) && badge(list).getVisibility() == View.VISIBLE);
        assertEquals("1", badge(list).getText().toString());
        assertEquals("爱跑步", text(row(list, 1), R.id.tv_introduce));
        ImageView sex = row(list, 1).findViewById(R.id.iv_sex);
        // getCreatedFromResId tells which drawable resource was set, tying gender "1" above to the
        // female icon.
        assertEquals(R.mipmap.female_icon, shadowOf(sex.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, tab.findViewById(R.id.ev_empty).getVisibility());
    }

    @Test
    public void pullToRefreshReloadsListAndCount() {
        String friend = signUp("13800000002", "小红");
        String stranger = signUp("13800000003", "小刚");
        String me = signUp("13800000001", "小明");
        befriend(friend, me);
        View tab = friendsTab();
        RecyclerView list = list(tab);
        waitFor(() -> "小红".equals(name(list, 1)));

        // Both changes happen on the server after the list has loaded, so only the pull below can
        // make them show.
        call("POST", "friend/remove/", Map.of("friend_user_id", id(me)), friend);
        call("POST", "friend/add/", Map.of("other_user_id", id(me), "message", ""), stranger);
        drag(list, 0, 3000);
        waitFor(() -> tab.findViewById(R.id.ev_empty).getVisibility() == View.VISIBLE
                && badge(list).getVisibility() == View.VISIBLE);
        // Only the badge row is left, so position 1 has no row and name gives null.
        assertEquals(null, name(list, 1));
    }

    @Test
    public void findUserAndSendFriendRequest() {
        String friend = signUp("13800000002", "小红");
        signUp("13800000001", "小明");
        View tab = friendsTab();
        ((CTitle) tab.findViewById(R.id.c_title)).getRlRight().performClick();
        Activity search = follow(home);
        // The search screen shows the signed-in user's own id as saved in prefs.
        assertEquals(prefs().getSolnobexId(), text(search.getWindow().getDecorView(), R.id.tv_friend_id));

        EditText input = search.findViewById(R.id.cet_edit_friend);
        input.setText("13800000002");
        // Fires the keyboard's search action, which is what starts the lookup.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewGroup found = search.findViewById(R.id.ll_show_friend);
        // A found user is shown as a single child view added to this container.
        waitFor(() -> found.getChildCount() == 1);
        assertEquals("小红", text(found, R.id.tv_user_name));
        // 小红 is not yet a friend, so the button offers to add; searchErrorsAndRefusedRequest
        // checks the opposite case.
        assertEquals("添加", text(found, R.id.tv_follow));
        found.findViewById(R.id.tv_follow).performClick();

        Activity add = follow(search);
        ((EditText) add.findViewById(R.id.tv_name)).setText("我是小明");
        ((CTitle) add.findViewById(R.id.c_title)).getRlRight().performClick();
        // Sending finishes the screen, so waiting for that also waits for the server's reply and
        // its toast.
        waitFor(add::isFinishing);
        assertEquals("好友请求已发送", ShadowToast.getTextOfLatestToast());
        JsonObject request = firstRequest(friend);
        assertEquals("我是小明", request.get("message").getAsString());
        assertEquals("小明", request.getAsJsonObject("from_user").get("nick_name").getAsString());
    }

    @Test
    public void reviewAndAcceptFriendRequest() {
        String friend = signUp("13800000002", "小红");
        String me = signUp("13800000001", "小明");
        call("POST", "friend/add/", Map.of("other_user_id", id(me), "message", "我是小红"), friend);
        RecyclerView tabList = list(friendsTab());
        waitFor(() -> badge(tabList).getVisibility() == View.VISIBLE);
        row(tabList, 0).performClick();

        // Taken before follow, since receiveResult later needs this same intent to route the
        // result back to home.
        Intent opened = shadowOf(home).peekNextStartedActivityForResult().intent;
        Activity requests = follow(home);
        // The requests screen nests its list the same way as the tab, under friend_crv.
        RecyclerView list = requests.findViewById(R.id.friend_crv).findViewById(R.id.myRecyclerView);
        waitFor(() -> "小红".equals(name(list, 0)));
        assertEquals("查看", text(row(list, 0), R.id.tv_follow));
        row(list, 0).performClick();
        Activity verify = follow(requests);
        assertEquals("我是小红", text(verify.getWindow().getDecorView(), R.id.tv_message));
        // Opening the verification screen marks the request read on the server, so the test polls
        // the count as 小明.
        waitFor(() -> call("GET", "friend/unread_request_count/", null, me).getAsJsonObject("result")
                .get("unread_friend_request_count").getAsInt() == 0);

        Intent asked = shadowOf(requests).peekNextStartedActivityForResult().intent;
        verify.findViewById(R.id.tv_verification_pass).performClick();
        waitFor(verify::isFinishing);
        // the accepted friend reaches the 好友 list and the badge drops, with no pull
        shadowOf(requests).receiveResult(asked, shadowOf(verify).getResultCode(), null);
        // Results travel back one level at a time: the verification screen's code goes to the
        // requests screen, then that screen's code goes to home.
        shadowOf(home).receiveResult(opened, shadowOf(requests).getResultCode(), null);
        waitFor(() -> "小红".equals(name(tabList, 1)) && badge(tabList).getVisibility() != View.VISIBLE);
        // Both sides now list each other, so the accept reached the server and not just the
        // screen.
        assertEquals("小明", friends(friend).get(0).getAsJsonObject().get("nick_name").getAsString());
        assertEquals("小红", friends(me).get(0).getAsJsonObject().get("nick_name").getAsString());
        // A fresh requests screen reloads from the server, so 已查看 shows the accepted state that
        // was stored.
        RecyclerView again = Robolectric.buildActivity(NewFriendActivity.class).setup().get()
                .findViewById(R.id.friend_crv).findViewById(R.id.myRecyclerView);
        waitFor(() -> "已查看".equals(followText(again, 0)));
    }

    @Test
    public void rejectedRequestShowsRejected() {
        String friend = signUp("13800000002", "小红");
        String me = signUp("13800000001", "小明");
        call("POST", "friend/add/", Map.of("other_user_id", id(me), "message", "我是小红"), friend);
        // Opens the verification screen directly with the request JSON as its extra, skipping the
        // list.
        Activity verify = Robolectric.buildActivity(VerificationFriendActivity.class, new Intent()
                .putExtra(VerificationFriendActivity.DATA_GSON, firstRequest(me).toString())).setup().get();
        verify.findViewById(R.id.tv_verification_no_pass).performClick();
        waitFor(verify::isFinishing);

        RecyclerView list = Robolectric.buildActivity(NewFriendActivity.class).setup().get()
                .findViewById(R.id.friend_crv).findViewById(R.id.myRecyclerView);
        waitFor(() -> "已拒绝".equals(followText(list, 0)));
        // A rejected request leaves 小明 with no friends.
        assertEquals(0, friends(me).size());
    }

    @Test
    public void requestRejectedSinceItsRowWasShownOpensNothing() {
        String friend = signUp("13800000002", "小红");
        String me = signUp("13800000001", "小明");
        call("POST", "friend/add/", Map.of("other_user_id", id(me), "message", "我是小红"), friend);
        Activity requests = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        RecyclerView list = requests.findViewById(R.id.friend_crv).findViewById(R.id.myRecyclerView);
        waitFor(() -> "查看".equals(followText(list, 0)));

        // The rejection goes through the server, so the row still shows 查看 until the pull reloads
        // it.
        call("POST", "friend/reject/", Map.of("friend_request_id", firstRequest(me).get("id").getAsInt()), me);
        drag(list, 0, 3000);
        waitFor(() -> "已拒绝".equals(followText(list, 0)));
        row(list, 0).findViewById(R.id.tv_follow).performClick();
        // A rejected row's button starts no activity.
        assertNull(shadowOf(requests).getNextStartedActivity());
    }

    @Test
    public void friendListPullsAgainAfterAFailedRefresh() {
        String friend = signUp("13800000002", "小红");
        String me = signUp("13800000001", "小明");
        befriend(friend, me);
        RecyclerView list = list(friendsTab());
        waitFor(() -> "小红".equals(name(list, 1)));

        // no server: the pull's list and count requests both fail
        int toasts = ShadowToast.shownToastCount();
        // The app's base address is swapped for one nothing answers, so the pull fails.
        CommonConfig.SERVICE2 = "http://127.0.0.1:1/";
        drag(list, 0, 3000);
        // Each failed request shows its own toast, so two new toasts mean both have failed.
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
        // Restores the real server before later calls, which would otherwise fail as well.
        CommonConfig.SERVICE2 = server.url();
        call("POST", "friend/remove/", Map.of("friend_user_id", id(me)), friend);
        drag(list, 0, 3000);
        // A second pull after the failure still reloads; the removed friend drops out of row 1.
        waitFor(() -> name(list, 1) == null);
    }

    @Test
    public void unreadCountAnsweredAfterTheTabIsGone() {
        signUp("13800000001", "小明");
        friendsTab();
        // Lets the tab's startup requests finish, so the count request below is the only one in
        // flight.
        waitFor(() -> HttpRequest.mOkHttpClient.dispatcher().runningCallsCount() == 0);
        FriendFragment tab = friendFragment();
        tab.getFriendUnReadRequestCount();
        // commitNow detaches the fragment at once, before the count reply can arrive.
        home.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        waitFor(() -> HttpRequest.mOkHttpClient.dispatcher().runningCallsCount() == 0);
        // Runs the reply's callbacks posted to the main thread while the fragment is already
        // detached.
        ShadowLooper.idleMainLooper();
        assertNull(tab.getActivity());
    }

    @Test
    public void removeFriendFromDetail() {
        String friend = signUp("13800000002", "小红");
        String me = signUp("13800000001", "小明");
        befriend(friend, me);
        // The friend's solnobex_id is fetched to check the detail screen's id line.
        String friendId = call("GET", "user/users/me/", null, friend).getAsJsonObject("result").get("solnobex_id").getAsString();
        RecyclerView list = list(friendsTab());
        waitFor(() -> "小红".equals(name(list, 1)));
        row(list, 1).performClick();

        Intent opened = shadowOf(home).peekNextStartedActivityForResult().intent;
        Activity detail = follow(home);
        assertEquals("小红", text(detail.getWindow().getDecorView(), R.id.tv_user_name));
        assertEquals("我的ID：" + friendId, text(detail.getWindow().getDecorView(), R.id.tv_user_id));
        detail.findViewById(R.id.tv_cancel_follow).performClick();
        waitFor(detail::isFinishing);
        assertEquals("已删除好友", ShadowToast.getTextOfLatestToast());
        assertEquals(0, friends(me).size());
        assertEquals(0, friends(friend).size());
        // Handing the detail's result to home is what reloads the tab so row 1 goes away.
        shadowOf(home).receiveResult(opened, shadowOf(detail).getResultCode(), null);
        waitFor(() -> name(list, 1) == null);
    }

    @Test
    public void oldFriendDetailShowsFriendAndSubmitWaits() {
        // Hand-written JSON stands in for the friend data, so no server is needed.
        Activity detail = Robolectric.buildActivity(DetailFriendActivity.class, new Intent().putExtra(DetailFriendActivity.DATA_JSON,
                "{\"signature\":\"爱跑步\",\"member_id\":\"7\",\"nick_name\":\"小红\",\"avatar\":\"\"}")).setup().get();
        View root = detail.getWindow().getDecorView();
        assertEquals("小红", text(root, R.id.tv_title));
        // member_id is shown with an "id: " prefix.
        assertEquals("id: 7", text(root, R.id.tv_id));
        assertEquals("爱跑步", text(root, R.id.tv_singn));
        detail.findViewById(R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper(); // ends butterknife's click debounce, which outlives the test
        // Submitting shows a dialog, which is the waiting state this test checks.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void oldSendMessageRefusesEmptyMessage() {
        Activity send = Robolectric.buildActivity(SendFriendMessageActivity.class, new Intent().putExtra(SendFriendMessageActivity.DATA_JSON,
                "{\"nick_name\":\"小红\",\"f_uid\":\"\",\"member_id\":\"7\",\"avatar\":\"\"}")).setup().get();
        assertEquals("小红", text(send.getWindow().getDecorView(), R.id.tv_name));
        // This screen prefixes the id with "id " and no colon, unlike the detail screen.
        assertEquals("id 7", text(send.getWindow().getDecorView(), R.id.tv_id));
        // The message field was never filled, so sending is refused with a toast.
        send.findViewById(R.id.tv_send).performClick();
        ShadowLooper.idleMainLooper(); // ends butterknife's click debounce
        assertEquals("消息内容不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchErrorsAndRefusedRequest() {
        String friend = signUp("13800000002", "小红");
        String me = signUp("13800000001", "小明");
        befriend(friend, me);
        Activity search = Robolectric.buildActivity(SearchFriendActivity.class).setup().get();
        EditText input = search.findViewById(R.id.cet_edit_friend);
        // No user has this number, so the icon is expected to show.
        input.setText("13900000000");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search.findViewById(R.id.iv_youxiang_icon).getVisibility() == View.VISIBLE);

        input.setText("13800000002");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewGroup found = search.findViewById(R.id.ll_show_friend);
        waitFor(() -> found.getChildCount() == 1);
        // A found user hides the icon again.
        assertEquals(View.GONE, search.findViewById(R.id.iv_youxiang_icon).getVisibility());
        // 小红 is already a friend, so the button does not offer to add.
        assertNotEquals("添加", text(found, R.id.tv_follow));

        // The screen is opened with 小红's numeric id as a string extra and no message typed.
        Activity add = Robolectric.buildActivity(AddFriendActivity.class, new Intent()
                .putExtra(AddFriendActivity.MEMBER_ID, String.valueOf(id(friend)))).setup().get();
        ((CTitle) add.findViewById(R.id.c_title)).getRlRight().performClick();
        waitFor(add::isFinishing);
        // The server refuses a request between existing friends, and its refusal is shown as a
        // toast.
        assertEquals("你们已经是好友了", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** Signs the phone in (its prefs stay until the next sign-in) and gives its token. */
    private String signUp(String mobile, String nick) {
        signIn(mobile, nick);
        // Read right after signIn, so it is the token of the user just signed in.
        return prefs().getSaveToken();
    }

    private static UserPrefs prefs() {
        // Application-wide prefs, so they reflect whichever user signed in last.
        return UserPrefs.get(RuntimeEnvironment.getApplication());
    }

    /** The user of token `from` asks `to` to be friends and `to` accepts. */
    private void befriend(String from, String to) {
        call("POST", "friend/add/", Map.of("other_user_id", id(to), "message", "你好"), from);
        // Accepts the first request `to` has; befriend runs before any other request reaches `to`,
        // so that entry is the one just sent.
        call("POST", "friend/accept/", Map.of("friend_request_id", firstRequest(to).get("id").getAsInt()), to);
    }

    private JsonObject firstRequest(String token) {
        // Throws when the user has no requests at all, since entry 0 is read without a check.
        return call("GET", "friend/all_requests/", null, token).getAsJsonArray("result").get(0).getAsJsonObject();
    }

    private JsonArray friends(String token) {
        // The list sits under result.results.
        return call("GET", "friend/users", null, token).getAsJsonObject("result").getAsJsonArray("results");
    }

    private int id(String token) {
        // The numeric user id, which the friend endpoints take, not the solnobex_id shown on
        // screen.
        return call("GET", "user/users/me/", null, token).getAsJsonObject("result").get("id").getAsInt();
    }

    /** Opens the home screen (kept in `home`) on its 好友 tab; gives the tab's view. */
    private View friendsTab() {
        // A new home screen is built on each call and replaces the one in `home`.
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(3).select();
        return friendFragment().getView();
    }

    private FriendFragment friendFragment() {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FriendFragment) {
                return (FriendFragment) f;
            }
        }
        // Fails the test when no friends tab is attached to `home`.
        throw new AssertionError("no friends tab");
    }

    private static RecyclerView list(View tab) {
        // The recycler sits inside the customer_recycler view, found under its own id.
        return tab.findViewById(R.id.customer_recycler).findViewById(R.id.myRecyclerView);
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Fails at once when the row is not laid out, so row is only safe after a waitFor that
        // checked it.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The name a row shows, null while the row or its name is not there. */
    private static String name(RecyclerView list, int position) {
        // Unlike row, this never asserts, so waitFor can poll it until the row appears.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        TextView name = holder == null ? null : holder.itemView.findViewById(R.id.tv_user_name);
        return name == null ? null : name.getText().toString();
    }

    private static String followText(RecyclerView list, int position) {
        // Checks name first so row's assertion cannot fire while waitFor is still polling.
        return name(list, position) == null ? null : text(row(list, position), R.id.tv_follow);
    }

    private static TextView badge(RecyclerView list) {
        // The badge lives in row 0, above the friends.
        return row(list, 0).findViewById(R.id.tv_un_read);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
