package com.solnobex.app.comon.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager that reports how far the list is scrolled.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Vertical scroll offset in px, 0 at the top. Rows above the first visible one are counted at
     * its height, dividers included.
     */
    public int getScrollY() {
        int position = findFirstVisibleItemPosition();
        View firstView = findViewByPosition(position);
        if (firstView == null) {
            return 0;
        }
        return position * getDecoratedMeasuredHeight(firstView) - getDecoratedTop(firstView);
    }
}
