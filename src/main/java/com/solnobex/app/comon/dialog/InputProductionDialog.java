/*
 * A dialog that asks for a link, checks that it is not empty and hands it to a
 * ClickInputProduction callback. onCreate inflates the layout and binds the views. It then gives
 * the edit field a rounded outline and the query button a rounded theme-coloured fill, each drawn
 * with its own CustomerGradientDrawable. clickCheckoutJd reads the text only when a callback is
 * set: empty input shows a toast, otherwise the text is forwarded and the dialog dismissed.
 */
package com.solnobex.app.comon.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnobex.app.R;
import com.solnobex.app.comon.CustomToast;
import com.solnobex.app.comon.CustomerGradientDrawable;
import com.solnobex.app.comon.DensityUtils;

/**
 * @Decribe 输入连接
 */

public class InputProductionDialog extends Dialog {
    private Activity context;
    @BindView(R.id.cet_edit_content)
    EditText cetEditContent;
    @BindView(R.id.tv_click_chekcout_jd)
    TextView tvClickChekcoutJd;
    private ClickInputProduction clickInputProduction;

    public InputProductionDialog(Context context) {
        super(context, R.style.wait_dialog);
        this.context = (Activity) context;
    }

    public InputProductionDialog(Context context, int theme) {
        super(context, theme);
        this.context = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_production);
        ButterKnife.bind(this, this);
        // Each view gets its own drawable, so the outline and the fill are configured
        // independently.
        CustomerGradientDrawable drawable = new CustomerGradientDrawable();
        // dp2px turns density-independent sizes into pixels: a 5 dp corner radius and a 1 dp
        // stroke.
        drawable.setCornerRadius(DensityUtils.dp2px(5.0F));
        drawable.setStroke(DensityUtils.dp2px(1.0F), ContextCompat.getColor(context, R.color.XKColorBlackC));
        cetEditContent.setBackground(drawable);

        CustomerGradientDrawable inputDrawable = new CustomerGradientDrawable();
        inputDrawable.setCornerRadius(DensityUtils.dp2px(5.0F));
        // The button's drawable has a solid fill instead of a stroke, so it reads as a filled
        // rounded button.
        inputDrawable.setColor(ContextCompat.getColor(context, R.color.XKColorTheme));
        tvClickChekcoutJd.setBackground(inputDrawable);

    }

    public void setClickInputProduction(ClickInputProduction clickInputProduction) {
        this.clickInputProduction = clickInputProduction;
    }

    @OnClick(R.id.tv_click_chekcout_jd)
    public void clickCheckoutJd() {
        // Without a callback a tap does nothing at all: no validation, no toast and no dismiss.
        if (clickInputProduction != null) {
            String productionUrl = cetEditContent.getText().toString();
            // Only empty text is rejected; the content itself is not checked.
            if (TextUtils.isEmpty(productionUrl)) {
                CustomToast.show(context, "请输入京东链接");
                return;
            } else {
                clickInputProduction.clickInputCheckProduction(productionUrl);
                dismiss();
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface ClickInputProduction {
        /**
         * 点击查询
         */
        void clickInputCheckProduction(String str);
    }
}
