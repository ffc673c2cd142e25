/*
 * Exercises letters between two users against the test server. Server calls made with each user's
 * token set up friends and letters; then the app's friend detail, inbox and letter screens are
 * driven, and the outcome is checked both on screen and through the server. user signs a phone in
 * and returns its token, user id and 友享 ID in that order, and letter and inbox index into that
 * array. openInbox builds home, keeps its controller in the home field for a later pause and
 * resume, and taps the feed title's message icon. row, rows and bodies read the inbox list, whose
 * adapter holds one extra foot row. The paging tests rely on pages of ten letters, newest first.
 */
package com.solnobex.app.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnobex.app.AppTestSupport;
import com.solnobex.app.HomePageActivity;
import com.solnobex.app.R;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.request.local.UserPrefs;
import com.solnobex.app.comon.request.okhttp.HttpRequest;
import com.solnobex.app.comon.view.CustomerRecyclerView;
import com.solnobex.app.enity.MessageBean;
import com.solnobex.app.view.find.FindFragment;
import com.solnobex.app.view.friend.FriendDetailActivity;
import com.solnobex.app.view.message.MessageActivity;
import com.solnobex.app.view.message.MessageDetailActivity;
import com.solnobex.app.view.message.adapter.MessageAdapter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Letters (J23-J26, J31): writing to a friend, the inbox a page at a time, reading, deleting and answering a letter.
 * 13800000002 (小红) writes to 13800000001 (小明), who is signed in last.
 */
@RunWith(RobolectricTestRunner.class)
public class LettersTest extends AppTestSupport {

    /**
     * Set by openInbox and used by readLetter to pause and resume home.
     */
    private ActivityController<HomePageActivity> home;

    @Test
    public void writeLetterToFriend() {
        String[] friend = user("13800000002", "小红");
        String[] me = user("13800000001", "小明");
        // 小明 requests 小红 by her id, and she finds the request in her own list and accepts it, so
        // the two are friends before the detail screen opens.
        call("POST", "friend/add/", Map.of("other_user_id", friend[1]), me[0]);
        JsonObject request = call("GET", "friend/all_requests", null, friend[0]).getAsJsonArray("result").get(0).getAsJsonObject();
        call("POST", "friend/accept/", Map.of("friend_request_id", request.get("id").getAsString()), friend[0]);
        // The friend as the friend list passes it.
        String json = call("GET", "friend/users", null, me[0]).getAsJsonObject("result").getAsJsonArray("results").get(0).toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendDetailActivity.class).putExtra(FriendDetailActivity.DATA_JSON, json);
        FriendDetailActivity detail = Robolectric.buildActivity(FriendDetailActivity.class, intent).setup().get();

        detail.findViewById(R.id.ll_send_message).performClick();
        // An empty letter gets the prompt toast and leaves the dialog open for the second try.
        Dialog dialog = send("");
        assertEquals("请输入精彩内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        send("周末一起爬山？");
        // The letter is checked through 小红's inbox on the server, polled until it arrives.
        waitFor(() -> inbox(friend).size() == 1);
        JsonObject letter = inbox(friend).get(0).getAsJsonObject();
        assertEquals("周末一起爬山？", letter.get("body").getAsString());
        assertEquals("小明", letter.getAsJsonObject("sender").get("nick_name").getAsString());
    }

    @Test
    public void inbox() throws IOException {
        String[] sender = user("13800000002", "小红");
        // The path is read relative to the test run's working directory.
        byte[] png = Files.readAllBytes(Paths.get("stubs/server/backend/media/b1.png"));
        // 小红's avatar is uploaded as multipart form data, so the inbox row's icon has a server
        // picture to load.
        request("PUT", "user/users/me/", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("avatar", "a.png", RequestBody.create(MediaType.parse("image/png"), png)).build(), sender[0]);
        String[] me = user("13800000001", "小明");
        letter(sender, me, "第一封");
        // Marking the first letter read before the second is sent leaves one read letter and one
        // unread. The newer letter is listed first, so row 0 shows its unread dot and row 1 does
        // not.
        call("PATCH", "letter/view/" + inbox(me).get(0).getAsJsonObject().get("id").getAsString() + "/", Map.of(), me[0]);
        letter(sender, me, "第二封");
        MessageActivity inbox = openInbox();

        waitFor(() -> rows(inbox) == 2);
        assertRow(inbox, 0, "第二封", View.VISIBLE);
        assertRow(inbox, 1, "第一封", View.GONE);
        ImageView icon = row(inbox, 0).findViewById(R.id.iv_icon);
        waitFor(() -> icon.getDrawable() != null && shadowOf(icon.getDrawable()).getCreatedFromResId() == -1);
        letter(sender, me, "第三封");
        // The drag reloads the list from the start, so the third letter appears at row 0.
        drag(list(inbox).getmyRecycleView(), 100, 1300);
        waitFor(() -> rows(inbox) == 3);
        assertRow(inbox, 0, "第三封", View.VISIBLE);
    }

    @Test
    public void inboxLoadsTenLettersAPage() {
        List<String> newestFirst = new ArrayList<>();
        // Each body is inserted at index 0, so after the loop the list runs 第12封 … 第1封.
        for (int i = 1; i <= 12; i++) {
            newestFirst.add(0, "第" + i + "封");
        }
        MessageActivity inbox = openInboxOfTwelveLetters();
        waitFor(() -> rows(inbox) >= 10);
        // The first page holds the ten newest letters, 第12封 to 第3封.
        assertEquals(newestFirst.subList(0, 10), bodies(inbox));

        loadMore(list(inbox).getmyRecycleView());
        waitFor(() -> rows(inbox) > 10);
        // the list's end: a further pull asks for nothing
        loadMore(list(inbox).getmyRecycleView());
        // Once no calls are running, the list still holding exactly the 12 letters shows that the
        // extra pull added nothing.
        waitFor(() -> HttpRequest.mOkHttpClient.dispatcher().runningCallsCount() == 0);
        assertEquals(newestFirst, bodies(inbox));
    }

    @Test
    public void inboxWithAHeaderRowAddsTheNextPageBelowIt() {
        MessageActivity inbox = openInboxOfTwelveLetters();
        // The header row adds one item that rows counts, so 12 letters plus the header give more
        // than 12 rows. The letters' positions also shift by one, which puts 第2封 and 第1封 at 11 and
        // 12.
        list(inbox).setHeaderView(new TextView(inbox));
        waitFor(() -> rows(inbox) > 10);

        loadMore(list(inbox).getmyRecycleView());
        waitFor(() -> rows(inbox) > 12);
        // Scrolling far down lays out the last rows, so row can find their holders.
        list(inbox).getmyRecycleView().scrollBy(0, 100_000);
        assertEquals("第2封", text(row(inbox, 11), R.id.tv_content));
        assertEquals("第1封", text(row(inbox, 12), R.id.tv_content));
    }

    @Test
    public void inboxLoadsMoreAgainAfterAFailedLoad() {
        MessageActivity inbox = openInboxOfTwelveLetters();
        waitFor(() -> rows(inbox) >= 10);

        // no server: the load-more fails, the next one brings letters 11 and 12
        CommonConfig.SERVICE2 = "http://127.0.0.1:1/";
        loadMore(list(inbox).getmyRecycleView());
        waitFor(() -> "网络加载失败".equals(ShadowToast.getTextOfLatestToast()));
        CommonConfig.SERVICE2 = server.url();
        loadMore(list(inbox).getmyRecycleView());
        waitFor(() -> rows(inbox) > 10);
        // Index 11 is the oldest letter, so the retry brought the whole second page after the
        // failed pull.
        assertEquals("第1封", bodies(inbox).get(11));
    }

    @Test
    public void readLetter() {
        String[] sender = user("13800000002", "小红");
        // The gender set here decides the icon the detail screen is expected to show.
        call("PUT", "user/users/me/", Map.of("gender", "1"), sender[0]);
        String[] me = user("13800000001", "小明");
        letter(sender, me, "明天见");
        MessageActivity inbox = openInbox();
        View dot = feedTitle().findViewById(R.id.rl_right_unread);
        // The unread dot on the feed title must show before the letter is opened.
        waitFor(() -> dot.getVisibility() == View.VISIBLE && rows(inbox) == 1);

        MessageDetailActivity detail = openLetter(inbox);
        View page = detail.getWindow().getDecorView();
        assertEquals("小红", text(page, R.id.tv_user_name));
        assertEquals("友享 ID：" + sender[2], text(page, R.id.tv_user_id));
        assertEquals("明天见", text(page, R.id.tv_body));
        ImageView sex = detail.findViewById(R.id.iv_sex);
        assertEquals(R.mipmap.female_icon, shadowOf(sex.getDrawable()).getCreatedFromResId());
        // Opening the letter also marks it read on the server, so the unread count drops to 0.
        assertEquals(0, call("GET", "letter/unread_count/", null, me[0]).getAsJsonObject("result").get("unread_count").getAsInt());
        // After home resumes, the dot is expected to hide, matching the server's count of 0.
        home.pause().resume();
        waitFor(() -> dot.getVisibility() == View.GONE);
    }

    @Test
    public void deleteLetter() {
        String[] sender = user("13800000002", "小红");
        String[] me = user("13800000001", "小明");
        letter(sender, me, "删掉我");
        MessageActivity inbox = openInbox();
        waitFor(() -> rows(inbox) == 1);
        MessageDetailActivity detail = openLetter(inbox);

        detail.findViewById(R.id.rl_right).performClick();
        // Confirming in the dialog deletes the letter: the detail screen finishes and the inbox
        // drops the row.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        waitFor(() -> detail.isFinishing() && rows(inbox) == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, inbox(me).size());
    }

    @Test
    public void replyToLetter() {
        String[] sender = user("13800000002", "小红");
        String[] me = user("13800000001", "小明");
        letter(sender, me, "在吗？");
        MessageActivity inbox = openInbox();
        waitFor(() -> rows(inbox) == 1);
        MessageDetailActivity detail = openLetter(inbox);

        detail.findViewById(R.id.tv_send).performClick();
        Dialog dialog = send("");
        assertEquals("请输入精彩内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        send("在的");
        waitFor(detail::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        JsonObject reply = inbox(sender).get(0).getAsJsonObject();
        assertEquals("在的", reply.get("body").getAsString());
        // The reply names the opened letter as its parent, compared as JSON elements.
        assertEquals(inbox(me).get(0).getAsJsonObject().get("id"), reply.get("parent_msg"));
        assertEquals("小明", reply.getAsJsonObject("sender").get("nick_name").getAsString());
    }

    /** Signs the phone in; its token, user id and 友享 ID. */
    private String[] user(String mobile, String nickName) {
        signIn(mobile, nickName);
        UserPrefs prefs = UserPrefs.get(RuntimeEnvironment.getApplication());
        // A later sign-in replaces what prefs return, so the array must be taken right after its
        // own sign-in.
        return new String[] {prefs.getSaveToken(), prefs.getUserId(), prefs.getSolnobexId()};
    }

    private void letter(String[] from, String[] to, String body) {
        call("POST", "letter/send/", Map.of("recipient_id", to[1], "body", body), from[0]);
    }

    private JsonArray inbox(String[] user) {
        return call("GET", "letter/inbox", null, user[0]).getAsJsonObject("result").getAsJsonArray("results");
    }

    /** Types the text into the open CommentDialog and taps 发送 (after the last tap's debounce). */
    private static Dialog send(String text) {
        // Idling first lets the dialog opened by the previous tap show, so getLatestDialog returns
        // it.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(text);
        // The dialog is returned so callers can check it stayed open after an empty send.
        dialog.findViewById(R.id.tv_send).performClick();
        return dialog;
    }

    /** The home screen, then the feed title's message icon. */
    private MessageActivity openInbox() {
        // The controller is kept, not just the activity, so readLetter can pause and resume home.
        home = Robolectric.buildActivity(HomePageActivity.class).setup();
        feedTitle().findViewById(R.id.rl_right).performClick();
        return (MessageActivity) follow(home.get());
    }

    /** 小红 writes 第1封 … 第12封 to 小明, who opens his inbox. */
    private MessageActivity openInboxOfTwelveLetters() {
        String[] sender = user("13800000002", "小红");
        String[] me = user("13800000001", "小明");
        for (int i = 1; i <= 12; i++) {
            letter(sender, me, "第" + i + "封");
        }
        return openInbox();
    }

    private View feedTitle() {
        // Scans the attached fragments for the feed tab, whose title bar holds the message icon
        // and the unread dot.
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof FindFragment) {
                return f.getView().findViewById(R.id.c_title);
            }
        }
        throw new AssertionError("no feed");
    }

    /** Taps the first letter; back in the inbox once it shows read. */
    private MessageDetailActivity openLetter(MessageActivity inbox) {
        row(inbox, 0).performClick();
        MessageDetailActivity detail = (MessageDetailActivity) follow(inbox);
        // Waits until row 0 is laid out again and shows as read, so later steps see the inbox
        // after it has reflected the open.
        waitFor(() -> row(inbox, 0) != null && row(inbox, 0).findViewById(R.id.view_un_read).getVisibility() == View.GONE);
        return detail;
    }

    private static CustomerRecyclerView list(MessageActivity inbox) {
        return inbox.findViewById(R.id.civ_message);
    }

    /** The letters shown (the list's rows less its foot row). */
    private static int rows(MessageActivity inbox) {
        RecyclerView.Adapter<?> adapter = list(inbox).getRecyclerViewAdapter();
        // Subtracts the foot row; Math.max keeps an empty adapter at 0 instead of -1.
        return Math.max(adapter.getItemCount() - 1, 0);
    }

    private static List<String> bodies(MessageActivity inbox) {
        List<String> bodies = new ArrayList<>();
        // Reads the adapter's data instead of views, so letters whose rows are not laid out are
        // counted too.
        for (MessageBean.ResultsBean letter : ((MessageAdapter) list(inbox).getRecyclerViewAdapter()).getMessageDataBeans()) {
            bodies.add(letter.getBody());
        }
        return bodies;
    }

    /** The row of the letter at the position once laid out, else null. */
    private static View row(MessageActivity inbox, int position) {
        // Only laid-out rows have a holder, so positions off screen give null.
        RecyclerView.ViewHolder holder = list(inbox).getmyRecycleView().findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static void assertRow(MessageActivity inbox, int position, String body, int dot) {
        View row = row(inbox, position);
        assertEquals("小红", text(row, R.id.tv_title));
        assertEquals(body, text(row, R.id.tv_content));
        // The time must read as yyyy-MM-dd HH:mm:ss, with two-digit fields after the year.
        assertTrue(text(row, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(dot, row.findViewById(R.id.view_un_read).getVisibility());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
