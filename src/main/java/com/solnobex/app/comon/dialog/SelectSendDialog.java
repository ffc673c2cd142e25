/*
 * Shows a small dialog with two round, theme-coloured buttons, one to submit a product and one to
 * publish a post. A click on either calls the matching method of the registered
 * ClickSelectSendCallBack and then closes the dialog. onCreate inflates the layout and only then
 * binds the view fields and click handlers through SelectSendDialog_ViewBinding, so that binding
 * can find the views. If no callback has been set, clicks do nothing and the dialog stays open.
 */
package com.solnobex.app.comon.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnobex.app.R;
import com.solnobex.app.comon.CustomerGradientDrawable;
import com.solnobex.app.comon.DensityUtils;

/**
 * 拉起发送界面
 */

public class SelectSendDialog extends Dialog {
    /**
     * Receives the button clicks; it stays null until setClickSelectSendCallBack is called.
     */
    private ClickSelectSendCallBack clickSelectSendCallBack;
    private Activity context;

    @BindView(R.id.tv_send_production)
    TextView tvSendProduction;

    @BindView(R.id.tv_send_friend)
    TextView tvSendFriend;

    public SelectSendDialog(@NonNull Context context) {
        super(context, R.style.wait_dialog);
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        this.context = (Activity) context;
    }

    public SelectSendDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_send);
        // This must come after setContentView, because the binding looks up the two buttons in the
        // dialog window's content.
        ButterKnife.bind(this, this);
        // One drawable instance is used as the background of both buttons, so any later change to
        // it shows on both.
        CustomerGradientDrawable gradientDrawable = new CustomerGradientDrawable();
        gradientDrawable.setColor(ContextCompat.getColor(context, R.color.XKColorTheme));
        gradientDrawable.setCornerRadius(DensityUtils.dp2px(50));
        tvSendProduction.setBackground(gradientDrawable);
        // The newline splits each label over two lines inside the round button.
        tvSendProduction.setText("提报\n产品");
        tvSendFriend.setBackground(gradientDrawable);
        tvSendFriend.setText("发布\n动态");
    }

    public void setClickSelectSendCallBack(ClickSelectSendCallBack clickSelectSendCallBack) {
        this.clickSelectSendCallBack = clickSelectSendCallBack;
    }

    @OnClick(R.id.tv_send_production)
    public void setClickSendProduction() {
        // The dialog is dismissed only inside this check, so with no callback it stays open.
        if (null != clickSelectSendCallBack) {
            clickSelectSendCallBack.clickSendProduction();
            dismiss();
        }
    }

    @OnClick(R.id.tv_send_friend)
    public void clickSendFriend() {
        if (null != clickSelectSendCallBack) {
            clickSelectSendCallBack.clickSendFriend();
            dismiss();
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

    public interface ClickSelectSendCallBack {
        /**
         * 提报产品
         */
        void clickSendProduction();

        /**
         * 发布动态
         */
        void clickSendFriend();
    }
}
