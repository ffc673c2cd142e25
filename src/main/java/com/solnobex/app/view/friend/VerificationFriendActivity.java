/*
 * Shows one incoming friend request and lets the user accept or reject it. onCreate reads the
 * request as JSON from the DATA_GSON extra and parses it into dataBean. It then fills the title,
 * one sender row and the message text from that bean, and reports the request to the server as
 * viewed. The two buttons route through clickVerification to accept or reject calls keyed by the
 * request id. A success status code sets RESULT_OK and closes the screen; any other code or a
 * network error leaves it open. Every step reads dataBean, so parsing must come before all of
 * them.
 */
package com.solnobex.app.view.friend;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.CustomerGradientDrawable;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.image.BitmapUtil;
import com.solnobex.app.comon.request.okhttp.RequestCallback;
import com.solnobex.app.comon.request.okhttp.RequestOK;
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.comon.view.CTitle;
import com.solnobex.app.enity.AllRequestBean;
import com.solnobex.app.enity.BaseResult;

public class VerificationFriendActivity extends BaseActivity {

    /**
     * Intent extra key under which NewFriendAdapter.ClickOption puts the request JSON that
     * onCreate reads back.
     */
    public static String DATA_GSON = "data_gson";
    @BindView(R.id.c_title)
    CTitle cTitle;
    @BindView(R.id.tv_verification_pass)
    TextView tvVerificationPass;
    @BindView(R.id.tv_verification_no_pass)
    TextView tvVerificationNoPass;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    public String dataGson;
    private AllRequestBean.ResultBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_friend);
        // Binding must follow setContentView so that the @BindView fields below exist before they
        // are styled.
        ButterKnife.bind(this);

        dataGson = getIntent().getStringExtra(VerificationFriendActivity.DATA_GSON);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.XKColorWhite));

        //通过
        CustomerGradientDrawable drawable = new CustomerGradientDrawable();
        drawable.setColor(ContextCompat.getColor(this, R.color.XKColorRed));
        // Both buttons get a 5dp rounded fill; only the colour differs between the accept and
        // reject drawables.
        drawable.setCornerRadius(DensityUtils.dp2px(5));
        tvVerificationPass.setBackground(drawable);


        // From here on dataBean is required: the title, addFriendItem, the message text and all
        // three requests read it.
        dataBean = GsonTools.getInstance().jsonToBean(dataGson, AllRequestBean.ResultBean.class);


        //不通过
        CustomerGradientDrawable drawableNoPass = new CustomerGradientDrawable();
        drawableNoPass.setColor(ContextCompat.getColor(this, R.color.XKColorEF));
        drawableNoPass.setCornerRadius(DensityUtils.dp2px(5));
        tvVerificationNoPass.setBackground(drawableNoPass);

        // The title shows the sender's nickname, so the parsed request must carry a from_user.
        cTitle.setCustomerTitle(dataBean.getFrom_user().getNick_name());
        cTitle.setTitleBgColor(cTitle.WHITE_COLOR);
        cTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.XKColorWhite));
        cTitle.setCTitleRightTxt(cTitle.RED_COLOR);
        cTitle.setVisibility(View.VISIBLE);
        cTitle.setRightOnClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        addFriendItem();

        tvMessage.setText(dataBean.getMessageX());
        AllRequestBean.UserBean from_user = dataBean.getFrom_user();
        tvUserName.setText(from_user.getNick_name());
        // This runs on every open of the screen, and both of its callbacks ignore the outcome.
        getFriendMarkRequestViewed();
    }

    /**
     * 通过好友请求
     */
    private void getFriendAccept() {
        RequestParams params = new RequestParams();
        // The accept, reject and mark-viewed requests all send the same single parameter, the
        // request's id.
        params.put("friend_request_id", dataBean.getId());
        RequestOK.getFriendAccept(params, new RequestCallback() {
            @Override
            public void onResponse(String result) {
                BaseResult baseBean = GsonTools.getInstance().jsonToBean(result, BaseResult.class);
                int code = baseBean.status_code;
                // Only the success code closes the screen with RESULT_OK; a parsed response with
                // any other status_code leaves the user on this screen.
                if (code == CommonConfig.NEW_SERVER_SUCCESS) {
                    //发送成功
                    setResult(Activity.RESULT_OK);
                    finish();
                }

            }

            @Override
            public void onError(Exception e) {

            }
        });
    }


    /**
     * 拒绝好友请求
     */
    private void getFriendReject() {
        RequestParams params = new RequestParams();
        params.put("friend_request_id", dataBean.getId());
        RequestOK.getFriendReject(params, new RequestCallback() {
            @Override
            public void onResponse(String result) {
                BaseResult baseBean = GsonTools.getInstance().jsonToBean(result, BaseResult.class);
                int code = baseBean.status_code;
                // Same handling as accept: success returns RESULT_OK, so the caller cannot tell an
                // accept from a reject by the result code alone.
                if (code == CommonConfig.NEW_SERVER_SUCCESS) {
                    //发送成功
                    setResult(Activity.RESULT_OK);
                    finish();
                }

            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * 将好友请求标记为查看过
     */
    private void getFriendMarkRequestViewed() {
        RequestParams params = new RequestParams();
        params.put("friend_request_id", dataBean.getId());
        RequestOK.getFriendMarkRequestViewed(params, new RequestCallback() {
            @Override
            public void onResponse(String result) {
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }


    public void getAuditingFriends(String username, String source) {

    }

    public void addFriendItem() {
        // Clearing first keeps llContent at exactly one row if this method is called more than
        // once.
        llContent.removeAllViews();

        //设置线性布局单独部件的测量属性
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llContent.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = DensityUtils.dp2px(75);
        layoutParams.gravity = Gravity.TOP;
        llContent.setLayoutParams(layoutParams);


        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflating with a null parent drops the root's XML layout attributes; addView below gives
        // the row default parameters inside llContent.
        View view = inflater.inflate(R.layout.adapter_firend_item, null);
        view.setBackgroundColor(Color.parseColor("#ffffff"));
        //加入头像
        ImageView ivHead = view.findViewById(R.id.iv_head);
        TextView tvName = view.findViewById(R.id.tv_user_name);
        ImageView ivSex = view.findViewById(R.id.iv_sex);
        TextView tvFollow = view.findViewById(R.id.tv_follow);
        TextView tvIntroduce = view.findViewById(R.id.tv_introduce);
        AllRequestBean.UserBean from_user = dataBean.getFrom_user();
        BitmapUtil.loadImage(ivHead.getContext(), from_user.getAvatar(), ivHead);
        // The nickname set a few lines below replaces this username, so the row shows the
        // nickname.
        tvName.setText(from_user.getUsername());
        // A gender of 0 shows the male icon; any other value, for example 1 or 2, shows the female
        // icon.
        if (from_user.getGender() == 0) {
            ivSex.setImageResource(R.mipmap.man_icon);
        } else {
            ivSex.setImageResource(R.mipmap.female_icon);
        }

        // The follow button and divider from the shared item layout are hidden, since accept and
        // reject here come from the two buttons instead.
        tvFollow.setVisibility(View.GONE);
        tvName.setText(from_user.getNick_name());
        tvIntroduce.setText(from_user.getDescription());
        View viewLine = view.findViewById(R.id.view_line);
        viewLine.setVisibility(View.GONE);
        llContent.addView(view);
    }


    /**
     * One handler serves both buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.tv_verification_pass, R.id.tv_verification_no_pass})
    public void clickVerification(View view) {
        if (view.getId() == R.id.tv_verification_pass) {
            getFriendAccept();
            //通过
        } else if (view.getId() == R.id.tv_verification_no_pass) {
            //未通过
            getFriendReject();
        }
    }

    @Override
    public void clickHeadDouble() {

    }
}
