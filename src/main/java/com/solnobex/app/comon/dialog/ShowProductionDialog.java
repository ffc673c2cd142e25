/*
 * Shows a bottom sheet with a product's picture, price, name, self-operated label and a reward
 * line, plus a button to forward the product. onCreate binds the views, stretches the window
 * across the bottom of the screen and styles the rows. setShowShopData then fills them from a
 * JDProductionBean.DataBean. Because the fields are bound only in onCreate, setShowShopData must
 * be called after the dialog has been created, for example after show(). Tapping the forward
 * button calls the registered callback and then dismisses the dialog.
 */
package com.solnobex.app.comon.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnobex.app.R;
import com.solnobex.app.comon.CustomerGradientDrawable;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.image.BitmapUtil;
import com.solnobex.app.enity.JDProductionBean;

/**
 * 展示京东商品信息，可转发商品
 */
public class ShowProductionDialog extends Dialog {
    private ClickShowProductionDialogCallBack clickShowProductionDialogCallBack;
    private Activity context;

    @BindView(R.id.tv_forward_amount)
    TextView tvForwardAmount;

    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;

    @BindView(R.id.iv_shop_jd)
    ImageView ivShopJd;

    @BindView(R.id.tv_send_friend)
    TextView tvSendFriend;

    @BindView(R.id.tv_isJdSale)
    TextView tvIsJdSale;

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException.
     */
    public ShowProductionDialog(Context context) {
        super(context, R.style.wait_dialog);
        this.context = (Activity) context;
    }

    public ShowProductionDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_production);
        ButterKnife.bind(this, this);
        Window window = getWindow();
        // Gravity BOTTOM with width MATCH_PARENT and height WRAP_CONTENT makes the dialog a
        // full-width sheet along the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // The reward row gets a flat fill in the same colour as the button's rounded background
        // below.
        tvForwardAmount.setBackgroundColor(Color.parseColor("#a0cd63"));
        CustomerGradientDrawable gradientDrawable = new CustomerGradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtils.dp2px(5));
        gradientDrawable.setColor(Color.parseColor("#a0cd63"));
        tvSendFriend.setBackground(gradientDrawable);

        // The label needs its own drawable, so it can take a different colour from the button
        // while keeping the 5dp corners.
        CustomerGradientDrawable gradientDrawable2 = new CustomerGradientDrawable();
        gradientDrawable2.setCornerRadius(DensityUtils.dp2px(5));
        gradientDrawable2.setColor(ContextCompat.getColor(context, R.color.XKColorTrueRed));
        tvIsJdSale.setBackground(gradientDrawable2);
    }

    /**
     * Every view reference here is null until onCreate has run, and getMiliNum() must be non-null
     * because its length sets the span range.
     */
    public void setShowShopData(JDProductionBean.DataBean dataBean) {
        String text = "转发后下单获:" + dataBean.getMiliNum() + " 米粒";
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
        SpannableString spannableString = new SpannableString(text);
        // Offset 7 is the length of the prefix "转发后下单获:". With a miliNum of "25", the text is
        // "转发后下单获:25 米粒" and the span covers characters 7 to 9, which is just "25".
        spannableString.setSpan(foregroundColorSpan, 7, 7 + dataBean.getMiliNum().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Enlarges the same character range to 1.2 times its size, so only the number stands out.
        spannableString.setSpan(new RelativeSizeSpan(1.2f), 7, 7 + dataBean.getMiliNum().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvForwardAmount.setText(spannableString);
        BitmapUtil.loadImage(ivShopJd.getContext(), dataBean.getImgurl(), ivShopJd);
        // The "&yen;" entity renders as the yuan sign before the price.
        tvShopPrice.setText(Html.fromHtml("&yen;" + dataBean.getWlUnitPrice()));
        tvShopName.setText(dataBean.getGoodsName());
        // Only the value 1 counts as self-operated; any other value shows "非自营".
        if (dataBean.getIsJdSale() == 1) {
            //自营
            tvIsJdSale.setText("自营");
        } else {
            tvIsJdSale.setText("非自营");
        }
    }

    public void setClickShowProductionDialogCallBack(ClickShowProductionDialogCallBack clickShowProductionDialogCallBack) {
        this.clickShowProductionDialogCallBack = clickShowProductionDialogCallBack;
    }

    @OnClick(R.id.tv_send_friend)
    public void clickSendFriend() {
        // With no callback set, the tap is ignored and the sheet stays open.
        if (null != clickShowProductionDialogCallBack) {
            clickShowProductionDialogCallBack.clickSendFriendJDShop();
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

    public interface ClickShowProductionDialogCallBack {

        /**
         * 转发商品
         */
        void clickSendFriendJDShop();
    }
}
