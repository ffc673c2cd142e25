/*
 * Shows a friend's avatar, nick name and ID under a red title bar, using data passed in as JSON
 * under the DATA_JSON extra. The tv_send click handler uses the member ID worked out in onCreate
 * as the message's to_user parameter.
 */
package com.solnobex.app.view.friend;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.CustomToast;
import com.solnobex.app.comon.CustomerGradientDrawable;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.image.BitmapUtil;
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.comon.view.CTitle;
import com.solnobex.app.comon.view.CircleImageView;
import com.solnobex.app.enity.NewFriendData;

public class SendFriendMessageActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.c_title)
    CTitle cTitle;

    /**
     * Intent extra key; the caller must put a JSON form of NewFriendData.DataBean under it,
     * because onCreate reads its fields without a null check.
     */
    public static String DATA_JSON = "data_json";
    private NewFriendData.DataBean dataBean;
    private String memberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_friend_message);
        ButterKnife.bind(this);
        String json = getIntent().getStringExtra(DATA_JSON);
        dataBean = GsonTools.getInstance().jsonToBean(json, NewFriendData.DataBean.class);
        BitmapUtil.loadImage(this, dataBean.getAvatar(), ivHead);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.XKColorRed));
        cTitle.setCustomerTitle("发送消息");
        cTitle.setCTitleTxtColor(cTitle.WHITE_COLOR);
        cTitle.setTitleBgColor(cTitle.RED_COLOR);
        tvName.setText(dataBean.getNick_name());
        // Prefers f_uid and falls back to member_id when f_uid is null or empty. For example,
        // f_uid "" with member_id "42" gives memberId "42", shown as "id 42".
        memberId = TextUtils.isEmpty(dataBean.getF_uid()) ? dataBean.getMember_id() : dataBean.getF_uid();
        tvId.setText("id " + memberId);

        CustomerGradientDrawable gradientDrawable = new CustomerGradientDrawable();
        gradientDrawable.setColor(ContextCompat.getColor(this, R.color.XKColorWhite));
        gradientDrawable.setStroke(DensityUtils.dp2px(1), ContextCompat.getColor(this, R.color.XKColorBlack9));


    }

    @Override
    public void clickHeadDouble() {

    }

    //发送消息
    @OnClick(R.id.tv_send)
    public void tvClickSend() {
        String id = "";
        if (TextUtils.isEmpty(id)) {
            CustomToast.show(this, "消息内容不能为空");
            return;
        }
        RequestParams requestParams = new RequestParams();
        // memberId is set in onCreate, so this handler relies on onCreate having run first.
        requestParams.put("to_user", memberId);
        requestParams.put("content","");
    }
}
