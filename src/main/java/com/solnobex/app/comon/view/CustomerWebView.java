/*
 * Records where the latest touch landed on screen, on a WebView from the Tencent SDK. Each touch
 * event that reaches onInterceptTouchEvent stores its raw screen coordinates in the public touchX
 * and touchY fields before normal interception runs.
 */
package com.solnobex.app.comon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.smtt.sdk.WebView;

public class CustomerWebView extends WebView {
    public int touchX = 0;//实时X坐标
    public int touchY = 0;//实时Y坐标

    public CustomerWebView(Context context) {
        super(context);
        init(context);
    }

    public CustomerWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CustomerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Raw coordinates are relative to the screen, not to this view, and are truncated to int;
        // both fields stay 0 until the first touch.
        touchX = (int) ev.getRawX();
        touchY = (int) ev.getRawY();
        return super.onInterceptTouchEvent(ev);
    }
}
