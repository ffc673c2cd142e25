/*
 * Drives the home activity under Robolectric against the test server: users are signed in, the
 * server is called as another user with that user's token, and then the activity is built and what
 * it shows or starts is checked. Each test builds a fresh HomePageActivity. currentTab and
 * pickInAddDialog wrap the build-and-inspect step and the add-dialog tap, and prefs reads the
 * stored token and id of whoever signed in last. The last test drives the guide pager, whose final
 * page leads to the home activity.
 */
package com.solnobex.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solnobex.app.AppTestSupport;
import com.solnobex.app.HomePageActivity;
import com.solnobex.app.R;
import com.solnobex.app.comon.request.local.UserPrefs;
import com.solnobex.app.guide.GuidePageActivity;
import com.solnobex.app.view.add.AddFindActivity;
import com.solnobex.app.view.add.SendProductActivity;
import com.solnobex.app.view.me.MeNewFragment;
import com.solnobex.app.view.sign.PerfectInformationActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home shell (J6): the tab it opens on, its badges, the add button and the Me tab reload; and
 * the guide pages (J43) that lead to it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest extends AppTestSupport {

    @Test
    public void typeFindOpensFeedTabElseCampaigns() {
        // currentTab builds a new activity for each intent, so each assertion sees the tab chosen
        // at creation: with no extras the pager starts on 0, and with type "find" it starts on 1.
        signIn("13800000001", "小明");
        assertEquals(0, currentTab(new Intent()));
        assertEquals(1, currentTab(new Intent().putExtra("type", "find")));
    }

    @Test
    public void badgesShowFriendRequestsOrderNoticesAndInsuredMark() {
        signIn("13800000002", "小红");
        // 小红's token is kept before 小明 signs in, because the later sign-in replaces what prefs
        // return.
        String otherToken = prefs().getSaveToken();
        signIn("13800000001", "小明");
        // The request is sent with 小红's token to 小明's id, which prefs now return. This leaves 小明
        // one pending request, the "1" expected on the friends badge.
        assertEquals(200, call("POST", "friend/add/", Map.of("other_user_id", prefs().getUserId(), "message", "你好"), otherToken).get("status_code").getAsInt());

        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // the tab bar's badge; the 好友 tab's list has a view of the same id
        TextView friends = ((View) home.findViewById(R.id.tab_layout).getParent()).findViewById(R.id.tv_un_read);
        TextView me = home.findViewById(R.id.tv_me_read);
        // The badges fill in after server answers arrive, so all three views must show before any
        // count is read.
        waitFor(() -> friends.isShown() && me.isShown() && home.findViewById(R.id.iv_bao).isShown());
        assertEquals("1", friends.getText().toString());
        assertEquals("2", me.getText().toString());
    }

    @Test
    public void addButtonOffersProductAndPost() {
        signIn("13800000001", "小明");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();

        // Each call taps the add button again, so each choice is picked from a newly shown dialog.
        assertEquals(SendProductActivity.class.getName(), pickInAddDialog(home, R.id.tv_send_production));
        assertEquals(AddFindActivity.class.getName(), pickInAddDialog(home, R.id.tv_send_friend));
    }

    @Test
    public void savedProfileReloadsMeTab() {
        signIn("13800000001", "小明");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        MeNewFragment me = null;
        // The Me tab is found among the attached fragments by type, and the last MeNewFragment
        // seen wins.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            me = f instanceof MeNewFragment ? (MeNewFragment) f : me;
        }
        TextView name = me.getView().findViewById(R.id.tv_user_name);
        // The name comes from the server, so waiting for it makes sure the tab has loaded before
        // the edit starts.
        waitFor(() -> "小明".equals(name.getText().toString()));

        me.getView().findViewById(R.id.rl_me_user).performClick();
        // Tapping the user row starts the profile editor, and follow hands back that started
        // activity so the test can drive it.
        PerfectInformationActivity edit = (PerfectInformationActivity) follow(home);
        TextView nick = edit.findViewById(R.id.cet_edit_nicheng);
        waitFor(() -> "小明".equals(nick.getText().toString()));
        nick.setText("大明");
        edit.findViewById(R.id.tv_information).performClick();
        // Saving must refresh the Me tab already on screen, because the home activity is never
        // rebuilt here.
        waitFor(() -> "大明".equals(name.getText().toString()));
    }

    @Test
    public void guideShowsFourPagesAndLastOpensHome() {
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.in_viewpager);
        assertEquals(4, pager.getAdapter().getCount());

        // Jumps straight to the last of the four pages (index 3) without animation, then idles the
        // looper so the pager lays out the pages around it.
        pager.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        // Child order need not match page order, so every laid-out page's first child is checked
        // and any that has a click listener is tapped. The test then expects the home activity to
        // start and the guide to finish.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View image = ((ViewGroup) pager.getChildAt(i)).getChildAt(0);
            if (image.hasOnClickListeners()) {
                image.performClick();
            }
        }
        assertEquals(HomePageActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    private static int currentTab(Intent intent) {
        // setup() runs create, start and resume, so the current item is read after the activity
        // has chosen it.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        return ((ViewPager) home.findViewById(R.id.vp_main)).getCurrentItem();
    }

    /**
     * Taps the add button, then the dialog's given choice; the name of the activity it starts.
     */
    private static String pickInAddDialog(HomePageActivity home, int choice) {
        home.findViewById(R.id.rl_add).performClick();
        ShadowLooper.idleMainLooper();
        // Idling the looper first lets the add dialog show, so it is the latest dialog when the
        // choice is tapped.
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    private static UserPrefs prefs() {
        // Reads from the application context, so the values belong to the most recent sign-in.
        return UserPrefs.get(RuntimeEnvironment.getApplication());
    }
}
