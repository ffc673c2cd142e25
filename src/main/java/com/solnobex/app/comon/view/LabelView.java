/*
 * A text view that works as a toggleable tag. setChecked switches between a gray background with
 * dark text and a dark-green background with white text, and isChecked reports the last state set.
 * Every new label starts checked, because init calls setChecked(true).
 */
package com.solnobex.app.comon.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.solnobex.app.R;

public class LabelView extends AppCompatTextView {
    private boolean isChecked;

    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LabelView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setChecked(true);
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
        if (!checked) {
            setBackgroundResource(R.drawable.shape_solid_graysuub_corners_4);
            setTextColor(ContextCompat.getColor(getContext(), R.color.XKColorBlack6));
        } else {
            setBackgroundResource(R.drawable.btn_dark_green);
            setTextColor(ContextCompat.getColor(getContext(), R.color.XKColorWhite));
        }
    }

    /**
     * Sets only top and bottom padding; left and right padding become 0.
     */
    public void setPaddingValue(int value) {
        setPadding(0, value, 0, value);
    }

    public boolean isChecked() {
        return isChecked;
    }
}
