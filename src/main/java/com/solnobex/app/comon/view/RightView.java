/*
 * Starts out showing the right-pointing icon glyph. Each constructor sets the icon font from
 * App.iconfont and the text from the XKIconRight string resource.
 */
package com.solnobex.app.comon.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.solnobex.app.App;
import com.solnobex.app.R;

public class RightView extends AppCompatTextView {
    public RightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RightView(Context context) {
        super(context);
        init();
    }

    public void init() {
        setTypeface(App.iconfont);
        setText(R.string.XKIconRight);
    }
}
