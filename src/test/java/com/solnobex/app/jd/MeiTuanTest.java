/*
 * Checks the Meituan screen's two rebate pictures: the tabs show one at a time, and tapping a
 * picture either starts a view intent with the imeituan scheme or, when no activity can take it,
 * shows a toast and starts nothing. Before each test a user signs in and the package manager is
 * set to check activities, so an intent that nothing resolves fails. The first test registers a
 * fake app component so that its link does resolve.
 */
package com.solnobex.app.jd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.solnobex.app.AppTestSupport;
import com.solnobex.app.R;
import com.solnobex.app.view.add.SendProductActivity;
import com.solnobex.app.view.me.MeiTuanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/**
 * J14: Meituan rebate links, opened, or 请安装美团 when nothing opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class MeiTuanTest extends AppTestSupport {

    @Before
    public void signInAndCheckActivities() {
        signIn("13800000001", "小明");
        // as on a device: starting an intent that nothing resolves throws
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void meituanTabsSwitchThePictureWhichOpensTheLink() {
        // A fake component with a filter for VIEW, DEFAULT and the imeituan scheme gives the
        // screen's link somewhere to go.
        ComponentName meituan = new ComponentName("com.sankuai.meituan", "com.sankuai.meituan.Web");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("imeituan");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(meituan);
        packages.addIntentFilterForActivity(meituan, filter);
        MeiTuanActivity screen = openFromProductScreen();
        // On open, the first tab's picture is shown and the second is hidden; tapping the second
        // tab swaps them.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_meituan_bg).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_meituan_jiudian).getVisibility());

        screen.findViewById(R.id.tv_meituan_jiudian).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.ll_meituan_bg).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_meituan_jiudian).getVisibility());
        screen.findViewById(R.id.ll_meituan_jiudian).performClick();

        // The start may happen asynchronously, so the test waits with peek, which leaves the
        // intent in place for getNextStartedActivity to take.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("imeituan", link.getData().getScheme());
        assertTrue(link.getDataString().endsWith("link_type=2&act_id=128"));
    }

    @Test
    public void meituanLinkWithoutTheAppToastsInstallIt() {
        // No component is registered here, so the link resolves to nothing.
        MeiTuanActivity screen = Robolectric.buildActivity(MeiTuanActivity.class).setup().get();
        screen.findViewById(R.id.ll_meituan_bg).performClick();

        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请安装美团", ShadowToast.getTextOfLatestToast());
        // The screen records no start when nothing resolves the link.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private MeiTuanActivity openFromProductScreen() {
        SendProductActivity product = Robolectric.buildActivity(SendProductActivity.class).setup().get();
        // The product screen's right-hand title button opens this screen, and follow returns the
        // activity it started.
        product.findViewById(R.id.rl_right).performClick();
        return (MeiTuanActivity) follow(product);
    }
}
