/*
 * Draws text with the app-wide icon font from App.iconfont, so its text shows that font's glyphs.
 * Every constructor applies the typeface; setTextValue and setIconColor only set the text and the
 * text color.
 */
package com.solnobex.app.comon.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.solnobex.app.App;

public class IconFontView extends AppCompatTextView {

    public IconFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public IconFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public IconFontView(Context context) {
        super(context);
        init();
    }

    public void init() {
        setTypeface(App.iconfont);
    }

    public void setTextValue(String string) {
        setText(string);
    }

    public void setIconColor(int color) {
        setTextColor(color);
    }
}
