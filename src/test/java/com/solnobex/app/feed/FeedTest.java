/*
 * Tests of the friends feed, driving both users through the server API and the 小明 side through the
 * UI. signInWithFriend signs both users in and makes them friends. Posts, likes, comments and
 * shares are then created with call, and only afterwards does openFeed build the home screen on
 * tab 1, so the first load already holds that data. The fields are filled by these helpers and
 * read by the rest: openFeed must run before row, list or header, and me or signInWithFriend
 * before anything needs myToken. Results are checked both on the shown rows and, through
 * firstPost, in what the server stores.
 */
package com.solnobex.app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnobex.app.AppTestSupport;
import com.solnobex.app.HomePageActivity;
import com.solnobex.app.R;
import com.solnobex.app.comon.request.local.UserPrefs;
import com.solnobex.app.comon.view.CustomerRecyclerView;
import com.solnobex.app.view.add.AddFindActivity;
import com.solnobex.app.view.campaign.CampaignDetailActivity;
import com.solnobex.app.view.find.FindFragment;
import com.solnobex.app.view.find.SearchFindActivity;
import com.solnobex.app.view.me.phtoto.deatil.PhotoDetailActivity;
import com.solnobex.app.view.message.MessageActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The friends feed (友享圈, tab 1 of the home screen) against the replacement server: I am 小明
 * (13800000001), my friend is 小红 (13800000002). The screen is tall enough to show every row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class FeedTest extends AppTestSupport {
    /**
     * Token of 小红, set by signInWithFriend and used to act as the friend.
     */
    private String friendToken;
    /**
     * Token of 小明, set by me. Calls made with it act as the signed-in app user.
     */
    private String myToken;
    /**
     * Home screen built by the latest openFeed; later tests on it read its started activities and
     * permission requests.
     */
    private HomePageActivity home;
    /**
     * Feed fragment found by openFeed; list and header read their views from it.
     */
    private FindFragment feed;

    @Test
    public void browseFeed() {
        signInWithFriend();
        // Everything is created before openFeed, so the feed's first load already contains all of
        // it.
        int post = post(friendToken, "早上好");
        call("POST", "moments/add-likes", Map.of("post_id", post), friendToken);
        call("POST", "comment/comments", Map.of("post", post, "content", "早安"), friendToken);
        call("POST", "activity/share-activity", Map.of("activity_id", 5), friendToken);
        post(myToken, "晚上好");
        // A letter from 小红 to my user id makes the unread marker in the feed's top bar visible.
        call("POST", "letter/send", Map.of("recipient_id", UserPrefs.get(RuntimeEnvironment.getApplication()).getUserId(), "body", "在吗"), friendToken);
        openFeed();
        // The wait covers the rows, the header's background note and the unread marker, which are
        // all filled from server answers.
        waitFor(() -> row("早上好") != null && header().findViewById(R.id.tv_click_bg_note).getVisibility() == View.VISIBLE
                && feed.getView().findViewById(R.id.rl_right_unread).getVisibility() == View.VISIBLE);

        // A shared campaign's row shows the campaign's description, which is fetched here for
        // comparison.
        String campaign = call("GET", "activity/activity/5", null, myToken).getAsJsonObject("result").get("description").getAsString();
        // Newest first: my 晚上好, then 小红's share, then 早上好. Position 0 is the header, hence i + 1.
        String[][] rows = {{"小明", "晚上好"}, {"小红", campaign}, {"小红", "早上好"}};
        for (int i = 0; i < rows.length; i++) {
            View row = list().findViewHolderForAdapterPosition(i + 1).itemView;
            assertEquals(rows[i][0], text(row, R.id.tv_user_name));
            assertTrue(texts(row).contains(rows[i][1]));
            // Everything was posted moments ago, so each date reads 刚刚.
            assertEquals("刚刚", text(row, R.id.tv_date));
        }
        // Under 早上好 the comment block shows the liker's name, then each comment as name:text.
        assertEquals(List.of("小红", "小红:早安"), texts(row("早上好").findViewById(R.id.ll_comment_item)));
        click(feed.getView().findViewById(R.id.rl_right));
        assertEquals(MessageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedLoadsTenPostsAPage() {
        signInWithFriend();
        // Eleven posts against a page of ten: 动态1, the oldest, is only shown once the next page
        // loads.
        for (int i = 1; i <= 11; i++) {
            post(friendToken, "动态" + i);
        }
        openFeed();
        waitFor(() -> row("动态2") != null);
        assertNull(row("动态1"));

        loadMore(list());
        waitFor(() -> row("动态1") != null);
    }

    @Test
    public void feedListReportsItsScrollStates() {
        signInWithFriend();
        post(friendToken, "你好");
        openFeed();
        waitFor(() -> row("你好") != null);
        List<Integer> states = new ArrayList<>();
        ((CustomerRecyclerView) feed.getView().findViewById(R.id.customer_recycler)).setOnScrollStateListener(new CustomerRecyclerView.ScrollStateListener() {
            @Override
            public void onScrollState(int newState) {
                states.add(newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });

        // Dragging 300 px upward must put the list into the dragging state at least once.
        drag(list(), 600, 300);
        assertTrue(states.contains(RecyclerView.SCROLL_STATE_DRAGGING));
    }

    @Test
    public void likeAndUnlikePost() {
        signInWithFriend();
        post(friendToken, "你好");
        openFeed();
        waitFor(() -> row("你好") != null);

        // The first tap likes the post. The row then shows 小明 among the likes, and the server
        // lists him as the first like.
        tapOption(row("你好"), R.id.ll_zan);
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()) && texts(row("你好")).contains("小明"));
        assertEquals("小明", firstPost(friendToken).getAsJsonArray("likes").get(0).getAsJsonObject().get("nick_name").getAsString());

        // A second tap on the same button takes the like back, and the server's list of likes
        // becomes empty.
        tapOption(row("你好"), R.id.ll_zan);
        waitFor(() -> "已取消点赞".equals(ShadowToast.getTextOfLatestToast()) && !texts(row("你好")).contains("小明"));
        assertEquals(0, firstPost(friendToken).getAsJsonArray("likes").size());
    }

    @Test
    public void commentOnPostAndReplyToComment() {
        signInWithFriend();
        int post = post(friendToken, "你好");
        // A comment by 小红 is created beforehand so that a reply can be made by tapping it.
        call("POST", "comment/comments", Map.of("post", post, "content", "真不错"), friendToken);
        openFeed();
        waitFor(() -> row("你好") != null);

        tapOption(row("你好"), R.id.ll_message);
        // The hint 请输入精彩评论 shows the dialog was opened as a new comment, not as a reply.
        send("请输入精彩评论", "好看");
        waitFor(() -> texts(row("你好")).contains("小明:好看"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // Tapping someone else's comment opens the dialog as a reply to them. The result shows as
        // "小明 回复 小红:谢谢".
        click(textView(row("你好"), "小红:真不错"));
        send("回复@小红", "谢谢");
        waitFor(() -> texts(row("你好")).contains("小明 回复 小红:谢谢"));
    }

    @Test
    public void emptyCommentToastsAndDialogStays() {
        signInWithFriend();
        post(friendToken, "你好");
        openFeed();
        waitFor(() -> row("你好") != null);

        tapOption(row("你好"), R.id.ll_message);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Sending with the input left empty only shows a toast. The dialog must stay open.
        click(dialog.findViewById(R.id.tv_send));
        assertEquals("请输入精彩内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void deleteMyComment() {
        signInWithFriend();
        int post = post(friendToken, "你好");
        call("POST", "comment/comments", Map.of("post", post, "content", "好看"), myToken);
        openFeed();
        waitFor(() -> row("你好") != null);

        // Tapping my own comment opens a dialog whose tv_select_img button deletes the comment.
        click(textView(row("你好"), "小明:好看"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_img));
        waitFor(() -> !texts(row("你好")).contains("小明:好看"));
        // The server must hold no comments on the post afterwards.
        assertEquals(0, firstPost(friendToken).getAsJsonArray("comments").size());
    }

    @Test
    public void deleteMyPost() {
        signInWithFriend();
        post(friendToken, "你好");
        post(myToken, "明天放假");
        post(myToken, "我的动态");
        openFeed();
        waitFor(() -> row("你好") != null && row("明天放假") != null && row("我的动态") != null);
        // A friend's post shows no delete button.
        assertEquals(View.GONE, row("你好").findViewById(R.id.tv_delete).getVisibility());

        // two in a row, with no reload between: the second row's delete must still be its own
        for (String mine : List.of("我的动态", "明天放假")) {
            click(row(mine).findViewById(R.id.tv_delete));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
            waitFor(() -> row(mine) == null);
            assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(row("你好") != null);
        // Only the friend's post is left on the server.
        assertEquals("你好", firstPost(friendToken).get("content").getAsString());
    }

    @Test
    public void openPostCampaign() {
        signInWithFriend();
        call("POST", "activity/share-activity", Map.of("activity_id", 5), friendToken);
        openFeed();
        // More than two children means rows beyond the header have been laid out.
        waitFor(() -> list().getChildCount() > 2);

        // Position 1 is the shared campaign, the only post. Its ll_campaign opens that campaign's
        // detail.
        click(list().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_campaign));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CampaignDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra(CampaignDetailActivity.CAMPAIGN_ID));
    }

    @Test
    public void postWithoutCampaignPictureShowsNoneOfTheRowsLastCampaign() {
        signInWithFriend();
        call("POST", "activity/share-activity", Map.of("activity_id", 5), friendToken);
        openFeed();
        waitFor(() -> list().getChildCount() > 2);
        ImageView picture = list().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_campaign);
        // The campaign picture must first land in that row as a Glide bitmap, so the row has
        // something to leave behind.
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);

        // a post of no campaign comes first on refresh, in the row the campaign was in
        post(friendToken, "你好");
        // Dragging down at the top refreshes the feed.
        drag(list(), 50, 450);
        waitFor(() -> row("你好") != null);
        // The new row shows an empty campaign name and the placeholder picture. Nothing of the
        // campaign once shown in that row is left.
        assertEquals("", text(row("你好"), R.id.tv_campaign_name));
        ImageView none = row("你好").findViewById(R.id.iv_campaign);
        assertEquals(R.mipmap.icon_user_default_bg, shadowOf(none.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void changeFeedBackground() throws IOException {
        // Only 小明 is needed: the background belongs to the signed-in user.
        me();
        // The picture is placed before the picker opens, so the picker can list it.
        picture("bg.png");
        openFeed();
        waitFor(() -> header().findViewById(R.id.tv_click_bg_note).getVisibility() == View.VISIBLE);

        askForBackground(true);
        // The permission is granted, and the first picture in the picker becomes the background.
        pick(home, 0);
        // The header's note disappears once a background has been saved.
        waitFor(() -> header().findViewById(R.id.tv_click_bg_note).getVisibility() == View.GONE);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        String background = call("GET", "user/users/me", null, myToken).getAsJsonObject("result").get("find_background").getAsString();
        // The server keeps the upload under its media path and gives that URL as find_background.
        assertTrue(background.startsWith(server.url() + "media/"));
        waitFor(() -> ((ImageView) header().findViewById(R.id.iv_head)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void backgroundWithoutPermissionToasts() {
        me();
        openFeed();
        waitFor(() -> header().findViewById(R.id.tv_click_bg_note).getVisibility() == View.VISIBLE);

        askForBackground(false);
        // When permission is denied, only a toast is shown.
        assertEquals("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限", ShadowToast.getTextOfLatestToast());
        // the last screen started is the system's prompt: no picker
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void publishPost() throws IOException {
        me();
        picture("a.png");
        picture("b.png");
        openFeed();
        // rl_add opens a dialog. Its tv_send_friend starts AddFindActivity, which follow builds.
        click(home.findViewById(R.id.rl_add));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_send_friend));
        AddFindActivity add = (AddFindActivity) follow(home);

        ((EditText) add.findViewById(R.id.cet_edit_content)).setText("新动态");
        // The picture grid is the second child of ll_edit.
        RecyclerView pictures = (RecyclerView) ((ViewGroup) add.findViewById(R.id.ll_edit)).getChildAt(1);
        // The grid's first cell opens a dialog. Its tv_content2 starts the picker.
        click(pictures.getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_content2));
        pick(add, 0, 1);
        // Two picked pictures plus the cell used for adding make 3.
        assertEquals(3, pictures.getAdapter().getItemCount());
        click(add.findViewById(R.id.tv_submit));
        waitFor(add::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> row("新动态") != null);
        // The new post is the first row after the header.
        assertEquals(row("新动态"), list().findViewHolderForAdapterPosition(1).itemView);
        JsonObject post = firstPost(myToken);
        // With two pictures picked, pic2 is an uploaded media URL and pic3 stays empty.
        assertTrue(post.get("pic2").getAsString().startsWith(server.url() + "media/"));
        assertEquals("", post.get("pic3").getAsString());
    }

    @Test
    public void publishNothingToasts() {
        me();
        AddFindActivity add = Robolectric.buildActivity(AddFindActivity.class).setup().get();
        click(add.findViewById(R.id.tv_submit));
        // Submitting with neither text nor pictures shows a toast and keeps the screen open.
        assertEquals("内容或者图片不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void searchHintGivenBeforeTheTitleBarIsBound() {
        me();
        // Only create() is run, so showInput and setHideValue are set before start and resume. The
        // hint must still appear in the title bar.
        ActivityController<AddFindActivity> controller = Robolectric.buildActivity(AddFindActivity.class).create();
        AddFindActivity add = controller.get();
        add.showInput = true;
        add.setHideValue("搜索动态");
        controller.start().resume();
        assertEquals("搜索动态", ((TextView) add.findViewById(R.id.tv_search_note)).getText().toString());
        assertEquals(View.VISIBLE, add.findViewById(R.id.rl_input).getVisibility());
    }

    @Test
    public void photoViewerSwipesThroughPictures() {
        // Four entries, one of them blank: the pager gets three pages and opens at item 1.
        ArrayList<String> photos = new ArrayList<>(List.of(server.url() + "media/b1.png", "", server.url() + "media/b2.png", server.url() + "media/b3.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoDetailActivity.class)
                .putExtra(PhotoDetailActivity.EXTRA_PHOTO_LIST, photos).putExtra(PhotoDetailActivity.EXTRA_CURRENT_INDEX, 1);
        PhotoDetailActivity viewer = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // One swipe to the left moves to the next page.
        swipeLeft(pager);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void photoViewerOfOnlyBlankPicturesShowsNone() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoDetailActivity.class)
                .putExtra(PhotoDetailActivity.EXTRA_PHOTO_LIST, new ArrayList<>(List.of("", "")));
        PhotoDetailActivity viewer = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
        // When every entry is blank, the pager shows no pages.
        assertEquals(0, ((ViewPager) viewer.findViewById(R.id.view_pager)).getChildCount());
    }

    @Test
    public void searchFindShowsItsListAndLoadsNothing() {
        me();
        SearchFindActivity search = Robolectric.buildActivity(SearchFindActivity.class).setup().get();
        EditText word = search.findViewById(R.id.et_ser);
        word.setText("你好");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, search.findViewById(R.id.custom_recycler_view).getVisibility());
        // After a search, the list view is visible but holds no items.
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.myRecyclerView)).getAdapter().getItemCount());
    }

    private void me() {
        signIn("13800000001", "小明");
        myToken = UserPrefs.get(RuntimeEnvironment.getApplication()).getSaveToken();
    }

    /** Signs 小红 (13800000002) in, then me, 小明 (13800000001), and makes us friends. */
    private void signInWithFriend() {
        // One UserPrefs serves both sign-ins, and after each it holds that user's values. The
        // friend's token is therefore read right after her sign-in, and my user id after mine.
        UserPrefs prefs = UserPrefs.get(RuntimeEnvironment.getApplication());
        signIn("13800000002", "小红");
        friendToken = prefs.getSaveToken();
        me();
        call("POST", "friend/add", Map.of("other_user_id", prefs.getUserId()), friendToken);
        int request = call("GET", "friend/all_requests", null, myToken).getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsInt();
        call("POST", "friend/accept", Map.of("friend_request_id", request), myToken);
    }

    /** The home screen on its feed tab. */
    private void openFeed() {
        // A new home screen is built each time. Selecting tab 1 attaches the feed fragment.
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // feed stays as it was when no FindFragment is attached; list would then fail.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindFragment) {
                feed = (FindFragment) f;
            }
        }
    }

    private RecyclerView list() {
        return feed.getView().findViewById(R.id.myRecyclerView);
    }

    /** The shown row of the post with this text (or campaign), or null. */
    private View row(String text) {
        // Pending answers are applied first, so rows that just arrived are searched too.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < list().getChildCount(); i++) {
            View row = list().getChildAt(i);
            // Only rows holding tv_content are posts. textView needs the whole text to match,
            // anywhere in the row.
            if (row.findViewById(R.id.tv_content) != null && textView(row, text) != null) {
                return row;
            }
        }
        return null;
    }

    private View header() {
        // Position 0 is the header, which holds the background picture and its note.
        return list().findViewHolderForAdapterPosition(0).itemView;
    }

    /** Taps the header's background, 从手机相册选择 and the permission note's 确定; the system grants or denies. */
    private void askForBackground(boolean grant) {
        click(header().findViewById(R.id.iv_head));
        // Here the dialog's tv_delete is the album choice, and bt_sure is the permission note's
        // 确定.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure));
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        // Every permission asked for gets the same answer.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Calling onRequestPermissionsResult directly delivers the answer the system would give.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    /** A picture in the shared Pictures folder, where the picker looks. */
    private static void picture(String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The test resource b1.png is copied under the given name. REPLACE_EXISTING lets another
        // test reuse the same name.
        try (InputStream in = FeedTest.class.getResourceAsStream("/backend/media/b1.png")) {
            Files.copy(in, new File(dir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Follows the picker the host started, taps these pictures (then 确定 if it is still open) and hands the result back. */
    private static void pick(Activity host, int... places) {
        // The intent is peeked before follow consumes it, because receiveResult needs the original
        // request.
        Intent asked = shadowOf(host).peekNextStartedActivity();
        Activity picker = follow(host);
        // The picker's list is the second child of its content root's first view.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(1);
        for (int i : places) {
            // Each chosen place is clicked with its index as both position and id.
            list.performItemClick(list.getChildAt(i), i, i);
        }
        // The picker may close by itself after a pick; 确定 is tapped only if it is still open.
        if (!picker.isFinishing()) {
            click(textView(root, "确定"));
        }
        // The picker's result code and data are passed back to the host as its activity result.
        shadowOf(host).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void swipeLeft(View view) {
        long t = SystemClock.uptimeMillis();
        // The finger starts 10 px from the right edge and moves left w/12 per step over ten steps.
        // For w = 1200 it goes from 1190 to 190.
        int w = view.getWidth(), y = view.getHeight() / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w - 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w - 10 - i * w / 12, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, w - 10 - 10 * w / 12, y, 0));
        // One second of looper time lets the pager settle on the new page.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Opens the row's option panel and taps one of its buttons. */
    private static void tapOption(View row, int button) {
        click(row.findViewById(R.id.ll_item_message));
        // The option panel must be open before its button can be tapped.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_message_option).getVisibility());
        click(row.findViewById(button));
    }

    /** Types the text into the open comment dialog, which shows the hint, and sends it. */
    private static void send(String hint, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.et_content);
        // The hint tells which dialog opened: a new comment or a reply to someone.
        assertEquals(hint, input.getHint().toString());
        input.setText(text);
        click(dialog.findViewById(R.id.tv_send));
    }

    /** Taps the view; ButterKnife takes the next tap once the main looper has run. */
    private static void click(View view) {
        // Idling afterwards also runs the posted work that re-enables ButterKnife's clicks.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The texts shown in the view and its children, in order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only a TextView's own visibility is checked. A hidden group is still searched, and a
        // hidden TextView adds nothing.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static TextView textView(View view, String text) {
        if (view instanceof TextView) {
            // A TextView matches only when its whole text is equal to the given one. Its children
            // are not searched.
            return text.equals(((TextView) view).getText().toString()) ? (TextView) view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Posts the text to the feed as the token's user; the post's id. */
    private int post(String token, String content) {
        // The new post's id is taken from result.id.
        return call("POST", "moments/post", Map.of("content", content), token).getAsJsonObject("result").get("id").getAsInt();
    }

    /** The newest post of the token's feed as the server sends it. */
    private JsonObject firstPost(String token) {
        // The post list sits in result.result, newest first, so index 0 is the latest post.
        JsonArray posts = call("GET", "moments/post", null, token).getAsJsonObject("result").getAsJsonArray("result");
        return posts.get(0).getAsJsonObject();
    }
}
