/*
 * Acts as a global-layout listener that detects the soft keyboard. It measures how far the visible
 * window frame ends above the root view's bottom and pads the watched view's bottom by the
 * keyboard's height. It also reports that height to an optional listener. baseHeightDiff carries
 * the no-keyboard gap, such as a navigation bar, between layout passes, so that gap is not counted
 * as keyboard.
 */
package com.solnobex.app.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.Print;

public class ViewTreeObserverBottom implements ViewTreeObserver.OnGlobalLayoutListener {

    private View activityWebView;

    /**
     * The bottom gap while no keyboard is shown; 0 means not yet recorded.
     */
    private int baseHeightDiff;

    public ViewTreeObserverBottom(View activityWebView) {
        this.activityWebView = activityWebView;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        //r will be populated with the coordinates of your view that area still visible.
        activityWebView.getWindowVisibleDisplayFrame(r);

        int heightDiff = activityWebView.getRootView().getHeight() - r.bottom;
        // 记录键盘未弹出时底部的基础高度差
        if (baseHeightDiff == 0 && heightDiff <= DensityUtils.dp2px(50)) {
            // Only a gap of at most 50dp is taken as the first baseline, so a layout that starts
            // with the keyboard open does not become the baseline.
            baseHeightDiff = heightDiff;
        }
        int rootHeight = activityWebView.getRootView().getHeight();
        // 高度差超过根视图高度的15%时视为键盘弹出
        if (heightDiff > rootHeight * 0.15) {
            // Example: root 2000px, r.bottom 1100, so heightDiff is 900, which exceeds 300; with a
            // baseline of 120 the padding becomes 780.
            int backKeypadHeight = heightDiff - baseHeightDiff;
            Print.e("backKeypadHeight", "" + backKeypadHeight);
            if (backKeypadHeightListener != null)
                backKeypadHeightListener.backKeypadHeight(backKeypadHeight);
            activityWebView.setPadding(0, 0, 0, backKeypadHeight);
        }else{
            // While the keyboard is hidden, the baseline is re-measured on every layout, so it
            // follows changes in the bottom bar.
            baseHeightDiff = activityWebView.getRootView().getHeight() - r.bottom;
            activityWebView.setPadding(0, 0, 0, 0);
        }
    }

    public interface BackKeypadHeight {
        void backKeypadHeight(int backKeypadHeight);
    }

    private BackKeypadHeight backKeypadHeightListener;

    public void setBackKeypadHeight(BackKeypadHeight backKeypadHeightListener) {
        this.backKeypadHeightListener = backKeypadHeightListener;
    }

}
