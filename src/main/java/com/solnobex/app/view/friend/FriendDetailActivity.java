/*
 * Shows a friend's profile from a JSON record passed in the Intent and offers three actions:
 * close, remove the friend, and send them a message. onCreate parses the record and fills in the
 * avatar with a white 1 dp border, the nickname, a gender icon and the id line. clickView
 * dispatches on the clicked view's id. Removal posts the friend's id, and on success it toasts,
 * returns RESULT_OK and closes. Messaging opens a comment dialog whose send callback posts the
 * typed text to the same friend id.
 */
package com.solnobex.app.view.friend;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.CustomToast;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.Print;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.dialog.CommentDialog;
import com.solnobex.app.comon.image.BitmapUtil;
import com.solnobex.app.comon.request.okhttp.RequestCallback;
import com.solnobex.app.comon.request.okhttp.RequestOK;
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.comon.view.CircleImageView;
import com.solnobex.app.enity.RemoveBean;
import com.solnobex.app.enity.UserNewBean;

public class FriendDetailActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    /**
     * These are the Intent extra keys. DATA_JSON carries a UserNewBean.ResultsBean serialized by
     * Gson, which is what FriendFragment puts there when a list item is tapped.
     */
    public static String DATA_JSON = "data_json";
    private String dataJson;
    private UserNewBean.ResultsBean resultBean;
    /**
     * This starts empty and is then overwritten with the MEMBER_ID extra. That value is null when
     * the caller sets no such extra, as in FriendFragment's launch.
     */
    private String memberId = "";
    public static String MEMBER_ID = "member_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_detail);
        ButterKnife.bind(this);
        showStatusBar = true;
        dataJson = getIntent().getStringExtra(DATA_JSON);
        Print.e("dataJson", dataJson);
        memberId = getIntent().getStringExtra(MEMBER_ID);
        // resultBean must be non-null, because every line below dereferences it without a check.
        resultBean = GsonTools.getInstance().jsonToBean(dataJson, UserNewBean.ResultsBean.class);
        BitmapUtil.loadImage(ivHead.getContext(), resultBean.getAvatar(), ivHead);
        ivHead.setBorderColor(ContextCompat.getColor(ivHead.getContext(), R.color.XKColorWhite));
        ivHead.setBorderInnerColor(ContextCompat.getColor(ivHead.getContext(), R.color.XKColorWhite));
        ivHead.setBorderInnerWidth(DensityUtils.dp2px(1));
        ivHead.setBorderWidth(DensityUtils.dp2px(1));
        tvUserName.setText(resultBean.getNick_name());
        // Gender 0 shows the male icon. Every other value, including unexpected ones, shows the
        // female icon.
        if (resultBean.getGender() == 0) {
            ivSex.setImageResource(R.mipmap.man_icon);
        } else {
            ivSex.setImageResource(R.mipmap.female_icon);
        }
        // The visible id comes from getSolnobex_id, while both removal and messaging key their
        // requests on getId.
        tvUserId.setText("我的ID：" + resultBean.getSolnobex_id());
    }

    @Override
    public void clickHeadDouble() {

    }

    @OnClick({R.id.ll_send_message, R.id.iv_close, R.id.tv_cancel_follow})
    public void clickView(View view) {
        // Each branch matches one id from the @OnClick list. Any other id does nothing.
        if (view.getId() == R.id.iv_close) {
            finish();
        } else if (view.getId() == R.id.tv_cancel_follow) {
            getFriendRemove();
        } else if (view.getId() == R.id.ll_send_message) {
            setMessage();
        }
    }

    private void setMessage() {
        CommentDialog dialog = new CommentDialog(this);
        dialog.show();
        dialog.setHit("请输入");
        // Each send from the dialog calls getLetterSend with the typed text. The dialog is not
        // dismissed from this code.
        dialog.setSendContent(new CommentDialog.SendContent() {
            @Override
            public void sendComent(String content) {
                getLetterSend(content);
            }
        });
    }

    public void getFriendRemove() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("friend_user_id", resultBean.getId());
        RequestOK.getFriendRemove(requestParams, new RequestCallback() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                RemoveBean removeBean = GsonTools.getInstance().jsonToBean(response, RemoveBean.class);
                // Only a success status toasts and closes the screen. Network errors and other
                // statuses leave the screen as it is, with no feedback.
                if (removeBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    CustomToast.show(FriendDetailActivity.this, removeBean.message);
                    // RESULT_OK makes FriendFragment's onActivityResult start a list refresh, so
                    // the removed friend is no longer shown when the user returns.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }


    public void getLetterSend(String content) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("recipient_id", resultBean.getId());
        requestParams.put("body", content);
        RequestOK.getLetterSend(requestParams, new RequestCallback() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // The reply is only logged, so nothing on screen changes after a message is sent.
                Print.e("response", response);
            }
        });
    }

}
