/*
 * Lets the user paste a product link and look up its rebate details. On submit, two independent
 * requests run: getQueryProduction fills the product card and stores the result in dataBean, and
 * getTrendByJdLink fills the 30-day price card. Either card appears only when its own response
 * carries NEW_SERVER_SUCCESS. The forward action then publishes the stored dataBean and restarts
 * HomePageActivity with a cleared task. A carousel banner loads on start and is hidden once a
 * product is shown. The title's right slot opens MeiTuanActivity.
 */
package com.solnobex.app.view.add;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.solnobex.app.HomePageActivity;
import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.AutoScrollHeadView;
import com.solnobex.app.comon.CornerTransform;
import com.solnobex.app.comon.CustomToast;
import com.solnobex.app.comon.CustomerGradientDrawable;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.Print;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.image.BitmapUtil;
import com.solnobex.app.comon.request.okhttp.RequestCallback;
import com.solnobex.app.comon.request.okhttp.RequestOK;
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.comon.view.CTitle;
import com.solnobex.app.comon.view.StringUtil;
import com.solnobex.app.comon.view.autoviewpager.AutoScrollViewPager;
import com.solnobex.app.enity.BaseResult;
import com.solnobex.app.enity.CarouselPicturesBean;
import com.solnobex.app.enity.JdProductionLinkBean;
import com.solnobex.app.enity.TrendByJDLinkBean;
import com.solnobex.app.view.me.MeiTuanActivity;

import java.util.List;

/**
 * 根据京东链接查询商品返利
 */

public class SendProductActivity extends BaseActivity {
    private AutoScrollHeadView autoScrollHeadView;
    /**
     * Null until a product query succeeds; each later success overwrites it, and the forward
     * action sends it.
     */
    private JdProductionLinkBean.DataBean dataBean;
    @BindView(R.id.c_title)
    CTitle cTitle;
    @BindView(R.id.ll_edit)
    RelativeLayout llEdit;
    @BindView(R.id.cet_edit_content)
    EditText cetEditContent;
    @BindView(R.id.iv_close_icon)
    ImageView ivCloseIcon;
    @BindView(R.id.vp_auto)
    AutoScrollViewPager vpAuto;
    @BindView(R.id.tv_checkout_submit)
    TextView tvCheckoutSubmit;
    @BindView(R.id.ll_production)
    LinearLayout llProduction;
    @BindView(R.id.ll_trend)
    LinearLayout llTrend;
    @BindView(R.id.ll_vp_points)
    LinearLayout llVpPoints;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_p30d_mean_price)
    TextView tvP30dMeanPrice;
    @BindView(R.id.tv_max_price)
    TextView tvMaxPrice;
    @BindView(R.id.tv_min_price)
    TextView tvMinPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_production);
        ButterKnife.bind(this);

        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.XKColorWhite));

        cTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.XKColorWhite));
        cTitle.setCustomerTitle("查询返利");

        // The right slot is widened to 116dp and emptied before the custom view is inflated into
        // it.
        RelativeLayout rlRight = cTitle.getRlRight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlRight.getLayoutParams();
        params.width = DensityUtils.dp2px(116);
        rlRight.setLayoutParams(params);
        rlRight.removeAllViews();
        View rightView = LayoutInflater.from(this).inflate(R.layout.right_text, null);
        ImageView ivMeituanIcon = rightView.findViewById(R.id.iv_meituan_icon);
        ivMeituanIcon.setImageResource(R.mipmap.mei_tuan_wai_mai_black_icon);
        rlRight.addView(rightView);

        // The listener sits on the whole container, so a tap anywhere in the widened slot opens
        // MeiTuanActivity.
        rlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SendProductActivity.this, MeiTuanActivity.class);
                startActivity(intent);
            }
        });

        // The banner is the screen width minus 24dp, with height at 100:220 of it. Example: on a
        // 1080px screen at 3x density, 1080 - 72 = 1008 wide and 100800 / 220 = 458 high, since
        // integer division drops the fraction. Multiplying before dividing keeps that precision.
        int bannerWidth = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(24);
        int bannerHeight = (bannerWidth * 100) / 220;

        autoScrollHeadView = new AutoScrollHeadView(this, bannerHeight, AutoScrollHeadView.TREND_ARTICLE);
        autoScrollHeadView.setAutoScrollViewPagerWidth(bannerWidth);
        autoScrollHeadView.setAutoScrollViewPager(vpAuto);
        llBanner.setVisibility(View.VISIBLE);

        // initView runs before any request, so both result cards are already hidden when callbacks
        // arrive.
        initView();

        getPictureCarouselPictures();
    }

    /**
     * 获取轮播图片列表接口
     */
    public void getPictureCarouselPictures() {
        RequestParams params = new RequestParams();
        RequestOK.getPictureCarouselPictures(params, new RequestCallback() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String jsonStr) {

                CarouselPicturesBean carouselPicturesBean = GsonTools.getInstance().jsonToBean(jsonStr, CarouselPicturesBean.class);

                // Any other status leaves the banner untouched, and onError does nothing either.
                if (carouselPicturesBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    List<CarouselPicturesBean.ResultsBean> results = carouselPicturesBean.getResult().getResults();

                    llBanner.setVisibility(View.VISIBLE);

                    // Fills the pager and the dot indicator row from the returned results.
                    autoScrollHeadView.setHeadCampaign(llBanner, llVpPoints, results);

                }
            }
        });
    }

    /**
     * One handler serves submit, forward and clear, branching on the view id.
     */
    @OnClick({R.id.tv_checkout_submit, R.id.ll_forward, R.id.iv_close_icon})
    public void clickBtn(View view) {
        int id = view.getId();
        if (id == R.id.tv_checkout_submit) {
            String content = cetEditContent.getText().toString();
            // TextUtils.isEmpty only checks length, so whitespace-only input still gets sent.
            if (TextUtils.isEmpty(content)) {
                CustomToast.show(this, "请输入京东链接");
                return;
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Hides the keyboard only when the window is not already in the hidden input state
                // and some view holds focus.
                if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                    if (getCurrentFocus() != null)
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Both requests send the same link, run independently and may answer in either order;
            // each shows only its own card.
            getQueryProduction(content);
            getTrendByJdLink(content);
        } else if (id == R.id.ll_forward) {
            // Sends whatever dataBean the last successful query stored.
            getPublishPrivateActivity(dataBean);
        } else if (id == R.id.iv_close_icon) {
            // Clearing the text also fires afterTextChanged, which hides the close icon.
            cetEditContent.setText("");
        }
    }

    private void getPublishPrivateActivity(JdProductionLinkBean.DataBean dataBean) {
        RequestParams params = new RequestParams();
        // The server identifies the product by content_id_idx from the stored query result.
        params.put("content_id_idx", dataBean.getContent_id_idx());
        RequestOK.getPublishPrivateActivity(params, new RequestCallback() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String jsonStr) {
                BaseResult baseResult = GsonTools.getInstance().jsonToBean(jsonStr, BaseResult.class);
                if (baseResult.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    showMessage(baseResult.message);
                    Intent intent = new Intent(getApplicationContext(), HomePageActivity.class);
                    // With NEW_TASK and CLEAR_TASK, the existing back stack, this screen included,
                    // is dropped; the "find" extra is passed to HomePageActivity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("type", "find");
                    startActivity(intent);
                    finish();
                } else {
                    // On failure the user stays on this screen and sees the server message.
                    CustomToast.show(SendProductActivity.this, baseResult.message);
                }
            }
        });
    }

    private void getTrendByJdLink(String content) {
        RequestParams params = new RequestParams();
        params.put("jd_product_link", content);
        RequestOK.getTrendByJdLink(params, new RequestCallback() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String jsonStr) {
                Print.e("response",jsonStr);
                TrendByJDLinkBean trendByJDLinkBean = GsonTools.getInstance().jsonToBean(jsonStr, TrendByJDLinkBean.class);
                // Unlike the other callbacks, this one checks the parsed bean for null before
                // reading its status.
                if (trendByJDLinkBean != null && trendByJDLinkBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    llTrend.setVisibility(View.VISIBLE);
                    // Both result callbacks switch the submit button to this drawable.
                    tvCheckoutSubmit.setBackgroundResource(R.drawable.query_rebate_disable);

                    setTrendData(trendByJDLinkBean.getResult());

                }
            }
        });
    }

    public void setTrendData(TrendByJDLinkBean.ResultBean result) {
        // The three 30-day prices come in cents and go through StringUtil.changeF2Y. The mean is
        // shown bare, while the max and min get labels and a 元 suffix.
        tvP30dMeanPrice.setText(StringUtil.changeF2Y(result.getP30_mean_price_cents().doubleValue()));
        tvMaxPrice.setText("最高价:" + StringUtil.changeF2Y(result.getP30_max_price_cents().doubleValue()) + "元");
        tvMinPrice.setText("最低价:" + StringUtil.changeF2Y(result.getP30_min_price_cents().doubleValue()) + "元");
    }

    /**
     * 根据京东商品链接查询商品
     *
     * @param content
     */
    public void getQueryProduction(String content) {
        RequestParams params = new RequestParams();
        params.put("jd_product_link", content);
        // The product lookup goes through RequestOK.getAddPrivateActivity, passing the link as
        // jd_product_link.
        RequestOK.getAddPrivateActivity(params, new RequestCallback() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String jsonStr) {
                JdProductionLinkBean jdProductionLinkBean = GsonTools.getInstance().jsonToBean(jsonStr, JdProductionLinkBean.class);
                if (jdProductionLinkBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    tvCheckoutSubmit.setBackgroundResource(R.drawable.query_rebate_disable);

                    dataBean = jdProductionLinkBean.getResult().getData();

                    llProduction.setVisibility(View.VISIBLE);
                    setShowShopData(dataBean);
                    // Once a product card is shown, the banner gives up its space.
                    llBanner.setVisibility(View.GONE);
                } else {
                    // A failed query keeps the previous dataBean and the previous card contents.
                    showMessage(jdProductionLinkBean.message);
                }
            }
        });

    }

    public void setShowShopData(JdProductionLinkBean.DataBean dataBean) {
        // The views are found again here, and this local ivShop hides the bound field of the same
        // name.
        ImageView ivShop = findViewById(R.id.iv_shop);
        // Loads the image with 4dp rounded corners and falls back to icon_user_default_bg.
        CornerTransform transformation = new CornerTransform(ivShop.getContext(), DensityUtils.dp2px(4));
        BitmapUtil.asTransformationImage(ivShop.getContext(),
                dataBean.getImg_url(), ivShop, transformation, R.mipmap.icon_user_default_bg);

        TextView tvShopName = findViewById(R.id.tv_shop_name);
        if (dataBean.getIs_jd_sale() == 1) {//京东自营商品在名称前加自营图标

            // Three leading spaces: the ImageSpan over index 0 draws the icon, and the other two
            // spaces leave a gap before the name.
            SpannableString spannableString = new SpannableString("   "+dataBean.getGoods_name());
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.autarky_icon);
            // Without bounds the drawable has zero size and the span would show nothing.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            tvShopName.setText(spannableString);
        }else {
            tvShopName.setText(dataBean.getGoods_name());
        }

        TextView tvPrice = findViewById(R.id.tv_price);

        // Html.fromHtml("&yen;") gives the yen sign. The unit price goes through changeF2Y and
        // then removeLastZero.
        tvPrice.setText(Html.fromHtml("&yen;") + StringUtil.removeLastZero(StringUtil.changeF2Y(dataBean.getWl_unit_price())));

        TextView tvForward = findViewById(R.id.tv_forward);
        TextView tvForwardNote = findViewById(R.id.tv_forward_note);
        String forwardBuyerMili = String.valueOf(dataBean.getSame_sharer_buyer_mili_number());
        String forwardNote = "转发后自己下单获 " + forwardBuyerMili + "米粒";
        // The prefix is 9 characters (8 plus the space), so a count of "120" is coloured over
        // indexes 9 to 12.
        int startIndex = "转发后自己下单获 ".length();
        SpannableString forwardSpannableString = new SpannableString(forwardNote);
        forwardSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#03BD61")), startIndex, startIndex + forwardBuyerMili.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvForward.setText(forwardSpannableString);
        // The friend-purchase note is plain text over two lines, with no coloured span.
        String forwardNoteMili = "转发后好友购，满两人共获 " + dataBean.getMili_number() + " 米粒" + "\n（分享者 " + dataBean.getDiff_sharer_buyer_sharer_mili_number() + " 米粒，购买者" + dataBean.getDiff_sharer_buyer_buyer_mili_number() + " 米粒）";
        tvForwardNote.setText(forwardNoteMili);

    }

    @Override
    public void clickHeadDouble() {

    }

    private void initView() {

        // One drawable instance is set on all three backgrounds, so changing it later would change
        // all three.
        CustomerGradientDrawable bgDrawable = new CustomerGradientDrawable();
        bgDrawable.setColor(ContextCompat.getColor(this, R.color.XKColorWhite));
        bgDrawable.setCornerRadius(DensityUtils.dp2px(5));
        llEdit.setBackground(bgDrawable);
        llProduction.setBackground(bgDrawable);
        // Both result cards start hidden and are shown only by their success callbacks.
        llProduction.setVisibility(View.GONE);
        llTrend.setBackground(bgDrawable);
        llTrend.setVisibility(View.GONE);

        cetEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The close icon shows only while the field holds text.
                if (TextUtils.isEmpty(cetEditContent.getText().toString())) {
                    ivCloseIcon.setVisibility(View.GONE);
                } else {
                    ivCloseIcon.setVisibility(View.VISIBLE);
                }
            }
        });

    }

}
