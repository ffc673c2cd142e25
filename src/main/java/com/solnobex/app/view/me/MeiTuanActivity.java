/*
 * Shows a two-tab screen that switches between two images and then opens an external app with a
 * promotion link fetched for the tapped image. onCreate binds views, styles the title bar and
 * status bar, wires click listeners, and calls setTopView once with the waimai label's id, so the
 * first tab is selected on start. setTopView alone decides which image is visible, so only that
 * image can be tapped. getMtPromotionLink maps the tapped image's id to request parameters, parses
 * the JSON reply into MtPromotionLinkBean, and hands the result message to OtherUtil.openApp only
 * when the status code matches CommonConfig.NEW_SERVER_SUCCESS.
 */
package com.solnobex.app.view.me;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.OtherUtil;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.request.okhttp.RequestCallback;
import com.solnobex.app.comon.request.okhttp.RequestOK;
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.comon.view.CTitle;
import com.solnobex.app.enity.MtPromotionLinkBean;

/**
 * Screen with two tabs, waimai and jiudian, each showing its own image. Tapping a visible image
 * requests a promotion link and passes it to OtherUtil.openApp.
 */
public class MeiTuanActivity extends BaseActivity {
    /**
     * These fields are set by MeiTuanActivity_ViewBinding when ButterKnife.bind runs in onCreate,
     * so they are null before that call.
     */
    @BindView(R.id.c_title)
    CTitle cTitle;
    @BindView(R.id.ll_meituan_bg)
    ImageView llMeituanBg;
    @BindView(R.id.tv_meituan_jiudian)
    TextView tvMeituanJiuDian;
    @BindView(R.id.tv_meituan_waimai)
    TextView tvMeituanWaimai;
    @BindView(R.id.ll_meituan_jiudian)
    ImageView llMeituanJiudian;
    @BindView(R.id.ll_meituan_content)
    LinearLayout llMeituanContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mei_tuan);
        showStatusBar = true;
        // Binding has to come after setContentView, because the binder looks the ids up in the
        // window's decor view, and a required view that is not yet inflated makes it throw.
        ButterKnife.bind(this);
        cTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.XKColorWhite));
        cTitle.setCTitleRightTxt(cTitle.BLACK_COLOR);
        cTitle.setCustomerTitle("外卖返利");
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.XKColorWhite));
        // The cast requires the image's parent to be a LinearLayout. The width is set to the full
        // screen width in pixels, so the image spans the screen whatever its layout XML says.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llMeituanBg.getLayoutParams();
        layoutParams.width = DensityUtils.getScreenWidth(this);
        llMeituanBg.setLayoutParams(layoutParams);
        // This looks up the same view as llMeituanBg. Its click sends its own id so
        // getMtPromotionLink can choose the parameters.
        findViewById(R.id.ll_meituan_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMtPromotionLink(R.id.ll_meituan_bg);
            }
        });
        findViewById(R.id.ll_meituan_jiudian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMtPromotionLink(R.id.ll_meituan_jiudian);
            }
        });
        // Both tab labels pass their own view id to setTopView, which compares it against the
        // bound label fields.
        findViewById(R.id.tv_meituan_waimai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTopView(v.getId());
            }
        });
        findViewById(R.id.tv_meituan_jiudian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTopView(v.getId());
            }
        });
        setTopView(tvMeituanWaimai.getId());

    }

    @Override
    public void clickHeadDouble() {

    }

    /**
     * Each label is checked on its own, so one call resets both tabs, and leftover state from the
     * previous selection never remains. For example, an id equal to tv_meituan_jiudian hides the
     * waimai image, greys its label, shows the jiudian image and sets the dark background. An id
     * matching neither label hides both images and leaves the content background unchanged.
     */
    public void setTopView(int id) {
        if (tvMeituanWaimai.getId() == id) {
            llMeituanBg.setVisibility(View.VISIBLE);
            llMeituanContent.setBackgroundColor(Color.parseColor("#ff7200"));
            tvMeituanWaimai.setBackgroundResource(R.drawable.meituan_left);
            tvMeituanWaimai.setTextColor(ContextCompat.getColor(this, R.color.XKColorWhite));
        } else {
            llMeituanBg.setVisibility(View.GONE);
            tvMeituanWaimai.setBackgroundResource(R.drawable.meituan_left_disable);
            tvMeituanWaimai.setTextColor(ContextCompat.getColor(this, R.color.XKColorBlack3));
        }
        if (tvMeituanJiuDian.getId() == id) {
            llMeituanJiudian.setVisibility(View.VISIBLE);
            tvMeituanJiuDian.setBackgroundResource(R.drawable.meituan_right);
            tvMeituanJiuDian.setTextColor(ContextCompat.getColor(this, R.color.XKColorWhite));
            // The content background is set only in the two selected branches. The last matching
            // block therefore decides the colour.
            llMeituanContent.setBackgroundColor(Color.parseColor("#141217"));
        } else {
            llMeituanJiudian.setVisibility(View.GONE);
            tvMeituanJiuDian.setBackgroundResource(R.drawable.meituan_right_disable);
            tvMeituanJiuDian.setTextColor(ContextCompat.getColor(this, R.color.XKColorBlack3));
        }
    }


    /**
     * Both images send link_type 2 and differ only in act_id: 128 for the jiudian image and 33 for
     * the waimai image. Any other id sends empty params.
     */
    public void getMtPromotionLink(int clickId) {
        RequestParams params = new RequestParams();
        if (clickId == R.id.ll_meituan_jiudian) {
            params.put("link_type", 2);
            params.put("act_id", 128);
        } else if (clickId == R.id.ll_meituan_bg) {
            params.put("link_type", 2);
            params.put("act_id", 33);

        }
        RequestOK.getMtPromotionLink(params, new RequestCallback() {
            @Override
            public void onResponse(String response) {
                MtPromotionLinkBean mtPromotionLinkBean = GsonTools.getInstance().jsonToBean(response, MtPromotionLinkBean.class);
                // Any other status code is dropped without feedback to the user, and onError does
                // nothing either.
                if (mtPromotionLinkBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    // The result's message is used as the path that OtherUtil.openApp opens in the
                    // app named by OtherUtil.MEI_TUAN. The string argument is the text openApp is
                    // given for that app.
                    String mtPath = mtPromotionLinkBean.getResult().getMessage();
                    OtherUtil.openApp(OtherUtil.MEI_TUAN, "请安装美团", mtPath, MeiTuanActivity.this);
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }
}
