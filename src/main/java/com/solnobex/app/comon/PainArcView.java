/*
 * Draws a progress ring: a gray full-circle track and a theme-colored arc on top whose sweep grows
 * with progress, both stroked with rounded ends.
 */
package com.solnobex.app.comon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.solnobex.app.R;

public class PainArcView extends View {

    private float progress;
    /**
     * The 3dp width is used both as the stroke width and as the inset from the view edges.
     */
    private int mCircleWidth = DensityUtils.dp2px(3);

    public PainArcView(Context context) {
        super(context);
        init();
    }

    public PainArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setProgress(float progress) {
        // No invalidate is called, so a new value appears only on the next redraw.
        this.progress = progress;
    }
    public float getProgress() {
        return progress;
    }

    public PainArcView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();

        // Insetting by the full stroke width keeps the stroke inside the view bounds.
        RectF rectF = new RectF(mCircleWidth, mCircleWidth, width - mCircleWidth, height - mCircleWidth);
        // A sweep of 450 is more than 360, so the whole oval is drawn.
        canvas.drawArc(rectF, 90, 450, false, getMPaint(R.color.XKColorGray));
        // Starts at 3 o'clock and sweeps 24 degrees per unit; progress 10 gives 240 degrees, and
        // 15 closes the circle.
        canvas.drawArc(rectF, 0, 0 + 24 * progress, false, getMPaint(R.color.XKColorTheme));
    }


    /**
     * Builds a new Paint on every call, so each frame creates two.
     */
    public Paint getMPaint(int colorId) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(mCircleWidth);
        paint.setColor(ContextCompat.getColor(getContext(), colorId));
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }
}
