/*
 * Shows one friend's profile from a JSON copy of the friend record passed in the Intent, with a
 * button at the bottom labelled for deletion. onCreate parses the JSON with Gson and fills in the
 * signature, the id line, the nickname and the avatar. It then sets the title and the right-hand
 * title text and styles the button. ButterKnife routes the button's clicks to clickTvSubmit, which
 * shows the waiting indicator and builds request parameters keyed by the friend's member id.
 */
package com.solnobex.app.view.friend;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.CustomerGradientDrawable;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.image.BitmapUtil;
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.comon.view.CircleImageView;
import com.solnobex.app.enity.FreidBean;

public class DetailFriendActivity extends BaseActivity {
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_singn)
    TextView tvSingn;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cir_img)
    CircleImageView cirImg;
    /**
     * This is the Intent extra key under which the caller stores the friend record, serialized as
     * FreidBean.DataBean JSON.
     */
    public static String DATA_JSON="data_json";
    private String dataJson;
    private FreidBean.DataBean dataBean;
    @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         showStatusBar = true;
         setContentView(R.layout.activity_detail_friend);
         ButterKnife.bind(this);
         dataJson = getIntent().getStringExtra(DATA_JSON);
         dataBean = GsonTools.getInstance().jsonToBean(dataJson,FreidBean.DataBean.class);
         // If the parse result is null, the profile views and the title are left unset. The
         // right-hand text and the button below are still set up.
         if (dataBean != null){
             tvSingn.setText(dataBean.getSignature());
             tvId.setText("id: "+dataBean.getMember_id());
             tvTitle.setText(dataBean.getNick_name());
             // An empty or null avatar URL shows the app launcher icon instead of calling the
             // image loader.
             if (!TextUtils.isEmpty(dataBean.getAvatar())){
                 BitmapUtil.loadImage(this,dataBean.getAvatar(),cirImg);
             }else {
                 cirImg.setImageResource(R.mipmap.ic_launcher);
             }
             // The nickname also becomes the screen title, so it appears both in the header and in
             // the title text view.
             setTitle(dataBean.getNick_name(),true,true);
         }
         setTextRight("回复",false);
         // The button background is a rounded rectangle in the theme colour. Its 5 dp corner
         // radius is converted to pixels for the device density.
         CustomerGradientDrawable customerGradientDrawable = new CustomerGradientDrawable();
         customerGradientDrawable.setColor(ContextCompat.getColor(this,R.color.XKColorTheme));
         customerGradientDrawable.setCornerRadius(DensityUtils.dp2px(5));
         tvSubmit.setBackground(customerGradientDrawable);
         tvSubmit.setText("删除");
     }

    @Override
    public void clickHeadDouble() {

    }

    @OnClick(R.id.tv_submit)
    public void clickTvSubmit(){
        showRequestWaiting();
        RequestParams requestParams = new RequestParams();
        // This line dereferences dataBean, so it relies on onCreate having parsed a non-null
        // record.
        requestParams.put("f_uid",dataBean.getMember_id());
    }

 }
