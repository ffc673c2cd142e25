/*
 * A horizontal scroll view that keeps its parents from taking over its touches. Every dispatched
 * touch event first asks the parent chain not to intercept, so an enclosing scrolling container
 * cannot take a swipe that starts here. initView also turns off vertical scroll bars.
 */
package com.solnobex.app.comon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class ScrollInterceptScrollView extends HorizontalScrollView {

    public ScrollInterceptScrollView(Context context) {
        this(context, null);
    }

    public ScrollInterceptScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollInterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        setVerticalScrollBarEnabled(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The request is made again on every event, since parents may reset the disallow flag at
        // the start of each new gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);

    }

}
