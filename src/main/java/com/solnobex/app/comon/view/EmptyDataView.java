/*
 * Shows a fixed empty-state picture, 140 dp square. Every constructor ends in init, which sets the
 * image and replaces the layout params with RelativeLayout params, so those params suit a
 * RelativeLayout parent.
 */
package com.solnobex.app.comon.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.solnobex.app.R;
import com.solnobex.app.comon.DensityUtils;

public class EmptyDataView extends AppCompatImageView {
    /**
     * Set only by the Activity constructor; the XML constructors leave it null.
     */
    private Activity activity;
    public static int NO_COMMENT = 1;//暂无评论
    public static int NO_COLLECTION = 2;//暂无收藏
    public static int NO_DATA = 3;//暂无数据

    public EmptyDataView(Activity activity) {
        super(activity);
        this.activity = activity;
        init();
    }

    public EmptyDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public EmptyDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        setImageResource(R.mipmap.wushuju);
        // The 140 passed here is raw pixels and is overwritten on the next two lines with 140 dp
        // converted to pixels by DensityUtils.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(140, 140);
        layoutParams.width = DensityUtils.dp2px(140);
        layoutParams.height = DensityUtils.dp2px(140);
        setLayoutParams(layoutParams);
    }
}
