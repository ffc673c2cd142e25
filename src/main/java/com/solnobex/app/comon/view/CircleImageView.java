/*
 * Draws the image clipped to the largest circle that fits the view, then strokes up to two
 * concentric rings over it. onDraw rebuilds the circle every frame from the current width and
 * height, so it follows any layout change. Each of the four setters only stores its value and
 * calls invalidate, and the next onDraw reads it. Both rings share one Paint, and drawRing sets
 * its color and width just before drawing each circle.
 */
package com.solnobex.app.comon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn inside a circle, with an outer border ring and an inner ring just inside it.
 * A width of 0 hides that ring.
 */
public class CircleImageView extends AppCompatImageView {
    /**
     * The stroke style is set once in the constructor, and drawRing resets color and width per
     * ring, so both rings can share this one object.
     */
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private int borderColor;
    private int borderWidth;
    private int borderInnerColor;
    private int borderInnerWidth;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Takes the smaller half of width and height: a 200 x 100 view gets a circle of radius 50
        // centred at (100, 50).
        float radius = Math.min(cx, cy);
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        // save and restore limit the clip to super.onDraw, so the rings drawn afterwards are not
        // clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        // A stroke is centred on its radius. With radius 50, borderWidth 4 and borderInnerWidth 2,
        // the outer ring is drawn at 48 and covers 46 to 50, and the inner ring is drawn at 45 and
        // covers 44 to 46, just inside it.
        drawRing(canvas, cx, cy, radius - borderWidth - borderInnerWidth / 2f, borderInnerColor, borderInnerWidth);
        drawRing(canvas, cx, cy, radius - borderWidth / 2f, borderColor, borderWidth);
    }

    private void drawRing(Canvas canvas, float cx, float cy, float radius, int color, int width) {
        // A width of 0 or less draws nothing and leaves the paint unchanged.
        if (width > 0) {
            borderPaint.setColor(color);
            borderPaint.setStrokeWidth(width);
            canvas.drawCircle(cx, cy, radius, borderPaint);
        }
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderInnerColor(int borderInnerColor) {
        this.borderInnerColor = borderInnerColor;
        invalidate();
    }

    public void setBorderInnerWidth(int borderInnerWidth) {
        this.borderInnerWidth = borderInnerWidth;
        invalidate();
    }
}
