/*
 * A rectangular linear-gradient drawable with helpers that style it as a rounded label, an
 * outlined text button or a filled theme-colour button background.
 */
package com.solnobex.app.comon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solnobex.app.R;

public class CustomerGradientDrawable extends GradientDrawable {
    public CustomerGradientDrawable() {
        setShape(GradientDrawable.RECTANGLE);
        setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    /**
     * A freeType of 0 gives the first colour and the 包邮 text; any other value gives the second
     * colour and 到付. freeType must not be null. This instance becomes the label's background, so
     * later changes to it show there too.
     */
    public void setFreeType(Long freeType, TextView typeLabel) {
        setCornerRadius(DensityUtils.dp2px(4));
        if (freeType.longValue() == 0L) {
            setColor(Color.parseColor("#5AE0D7"));
            typeLabel.setText("包邮");

        } else {
            setColor(Color.parseColor("#4A90E2"));
            typeLabel.setText("到付");

        }
        typeLabel.setVisibility(View.VISIBLE);
        typeLabel.setBackground(this);

    }

    /**
     * The layout only supplies the Context, and the returned centred 94x38dp TextView is not added
     * to it. No fill colour is set, so the view shows only a 1dp outline, in the same colour as
     * its text.
     */
    public static TextView getTextView(LinearLayout linearLayout, int color) {
        CustomerGradientDrawable gradientDrawable = new CustomerGradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtils.dp2px(25));
        gradientDrawable.setStroke(DensityUtils.dp2px(1), color);
        TextView textView = new TextView(linearLayout.getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(94), DensityUtils.dp2px(38));
        params.leftMargin = DensityUtils.dp2px(10);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16f);
        textView.setTextColor(color);
        textView.setBackground(gradientDrawable);
        return textView;
    }

    /**
     * Changes this instance and returns it for chaining.
     */
    public CustomerGradientDrawable getBtnCustomerGradient(Context context) {
        setColor(ContextCompat.getColor(context, R.color.XKColorTheme));
        setCornerRadius(DensityUtils.dp2px(4));
        return this;
    }
}
