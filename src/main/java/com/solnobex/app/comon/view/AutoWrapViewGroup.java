/*
 * Lays out children left to right in rows, wrapping to a new row when the next child would pass
 * the width, with a margin gap between neighbours and below each row. onMeasure and onLayout walk
 * the children with the same running sum, so they wrap at the same children. The margin is one
 * static value shared by every instance.
 */
package com.solnobex.app.comon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.solnobex.app.comon.DensityUtils;

public class AutoWrapViewGroup extends ViewGroup {
    /**
     * Static, so setTextMargin on one instance changes spacing for all of them; the value is read
     * only during measure and layout.
     */
    private static int TEXT_MARGIN = DensityUtils.dp2px(10);

    public AutoWrapViewGroup(Context context) {
        super(context);
    }

    public AutoWrapViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoWrapViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextMargin(int margin) {
        AutoWrapViewGroup.TEXT_MARGIN = margin;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int row = 1;
        int pos = 0;
        int width = r - l;
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            int child_w = childView.getMeasuredWidth();
            int child_h = childView.getMeasuredHeight();
            // Child 0 gets a leading margin that its layout call subtracts again, and child 1 gets
            // none, so with margin 10, width 400 and children 100 wide the left edges are 0, 110
            // and 220.
            pos += (i != 1) ? TEXT_MARGIN : 0;
            pos += child_w;
            if (pos > width) {
                pos = child_w;
                row++;
            }
            // The bottom is the current child's height plus the margin, times the row number, so a
            // child of height 40 in row 2 ends at 100.
            int bottom = (child_h + TEXT_MARGIN) * row;
            if (i == 0) {
                childView.layout(pos - child_w - TEXT_MARGIN, bottom - child_h, pos - TEXT_MARGIN, bottom);
            } else {
                childView.layout(pos - child_w, bottom - child_h, pos, bottom);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childCount = getChildCount();
        int row = 1;
        int width_sum = 0;
        int height_sum = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int child_w = child.getMeasuredWidth();
            int child_h = child.getMeasuredHeight();

            // Gaps are counted as onLayout places them: none before the child at index 1.
            width_sum = width_sum + child_w + ((i != 1) ? TEXT_MARGIN : 0);
            // With width 300, margin 10 and children 100 wide, the sums are 110, 210 and 320. The
            // third child wraps, so there are 2 rows.
            if (width_sum > width) {
                width_sum = child_w;
                row = row + 1;
            }
            height_sum = (child_h + TEXT_MARGIN) * row;
        }
        // The height comes from the last child's height times the row count and stays 0 with no
        // children; the width is always the spec's size, whatever its mode.
        setMeasuredDimension(width, height_sum);
    }
}
