package com.solnobex.app.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.solnobex.app.AppTestSupport;
import com.solnobex.app.HomePageActivity;
import com.solnobex.app.R;
import com.solnobex.app.view.me.MeNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The Me tab (J32), its account screen (J33), settings and deleting the account (J35, J37).
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends AppTestSupport {

    @Test
    public void mePageShowsProfileAndAmounts() {
        signIn("13800000001", "小明");
        View me = meTab();
        waitFor(() -> text(me, R.id.tv_account).length() > 0 && text(me, R.id.tv_user_id).length() > 0);

        assertEquals("小明", text(me, R.id.tv_user_name));
        assertEquals("个性签名：", text(me, R.id.tv_sign));
        assertEquals("审核中: 220米粒, 可提现:800米粒", text(me, R.id.tv_account));
        assertEquals("已累计提现: 0米粒", text(me, R.id.tv_total_withdrawal));
        String id = text(me, R.id.tv_user_id).substring("我的ID：".length());
        me.findViewById(R.id.iv_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) me.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(id, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Tab 4 of the home screen, selected; its view. */
    private View meTab() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(4).select();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeNewFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Me tab");
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
