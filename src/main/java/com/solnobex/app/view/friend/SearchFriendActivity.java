/*
 * Searches for a user by phone number or ID and shows the single match as a row in llShowFriend.
 * Pressing the keyboard's search action sends the typed text to getUserFind. A successful reply is
 * drawn by addFriendItem and hides the ivYouXiangIcon image. Any other status clears the row and
 * shows that image again. If the match is not yet a friend, its "添加" button opens
 * AddFriendActivity with that user's nick name and ID. The header also shows the current user's
 * own ID, read from UserPrefs.
 */
package com.solnobex.app.view.friend;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.CornerTransform;
import com.solnobex.app.comon.CustomerGradientDrawable;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.image.BitmapUtil;
import com.solnobex.app.comon.request.local.UserPrefs;
import com.solnobex.app.comon.request.okhttp.RequestCallback;
import com.solnobex.app.comon.request.okhttp.RequestOK;
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.comon.view.CTitle;
import com.solnobex.app.enity.FriendNewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加新的 好友；
 */
public class SearchFriendActivity extends BaseActivity {
    @BindView(R.id.cet_edit_friend)
    EditText cetEditFriend;
    @BindView(R.id.ll_show_friend)
    LinearLayout llShowFriend;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;
    @BindView(R.id.c_title)
    CTitle cTitle;
    @BindView(R.id.tv_friend_id)
    TextView tvFriendId;
    @BindView(R.id.iv_youxiang_icon)
    ImageView ivYouXiangIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_friend);
        ButterKnife.bind(this);
        showStatusBar = true;
        cTitle.setCustomerTitle("搜索好友");
        cTitle.setTitleBgColor(cTitle.WHITE_COLOR);
        cTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.XKColorWhite));
        cTitle.setCTitleRightTxt(cTitle.BLACK_COLOR);
        cTitle.setVisibility(View.VISIBLE);

        initEditText();

        // Displays the logged-in user's own ID, which others can type into their own search box.
        String solnobexId = UserPrefs.get(this).getSolnobexId();
        tvFriendId.setText(solnobexId);
    }


    private void initEditText() {
        cetEditFriend.setText("");
        // A single-line field lets the keyboard offer the search action set next, instead of a
        // newline key.
        cetEditFriend.setSingleLine(true);
        cetEditFriend.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        cetEditFriend.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search key; any other editor action returns false
                // and gets its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is sent exactly as typed, with no trimming or empty check.
                    String str = cetEditFriend.getText().toString();
                    getIndexSearchFriends(str);

                    return true;
                }
                return false;
            }
        });
    }

    //获取搜索好友
    public void getIndexSearchFriends(String friendId) {
        showRequestWaiting();
        RequestParams requestParams = new RequestParams();
        requestParams.put("phone_number_or_solnobex_id", friendId);
        RequestOK.getUserFind(requestParams, friendId, new RequestCallback() {
            @Override
            public void onError(Exception e) {
                // On a network error only the waiting indicator is hidden; any previously shown
                // result stays on screen.
                tryHideRequestWaiting();
            }

            @Override
            public void onResponse(String responseString) {
                tryHideRequestWaiting();
                FriendNewBean freidBean = GsonTools.getInstance().jsonToBean(responseString, FriendNewBean.class);
                if (freidBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    FriendNewBean.ResultBean resultBean = freidBean.getResult();
                    List<FriendNewBean.ResultBean> list = new ArrayList<>();
                    list.add(resultBean);
                    addFriendItem(list);
                    ivYouXiangIcon.setVisibility(View.GONE);
                } else {
                    llShowFriend.removeAllViews();
                    ivYouXiangIcon.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Keeps the bean of the row it was created for, so each add button opens AddFriendActivity for
     * its own user; the ID is passed as a String.
     */
    public class ItemClick implements View.OnClickListener {
        private FriendNewBean.ResultBean dataBean;

        public ItemClick(FriendNewBean.ResultBean resultBean) {
            dataBean = resultBean;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(SearchFriendActivity.this, AddFriendActivity.class);
            intent.putExtra(AddFriendActivity.TITLE_NAME, dataBean.getNick_name());
            intent.putExtra(AddFriendActivity.MEMBER_ID, String.valueOf(dataBean.getId()));
            startActivity(intent);
        }
    }


    public void addFriendItem(List<FriendNewBean.ResultBean> resultBeans) {
        // Removes earlier results, so each search shows only the latest rows.
        llShowFriend.removeAllViews();
        ViewGroup.LayoutParams layoutParams = llShowFriend.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = DensityUtils.dp2px(75);
        ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.TOP;
        llShowFriend.setLayoutParams(layoutParams);

        for (FriendNewBean.ResultBean resultBean : resultBeans) {
            // Inflated with no parent, so the root's layout parameters come from addView rather
            // than the item layout.
            View view = LayoutInflater.from(this).inflate(R.layout.adapter_firend_item, null);
            view.setBackgroundColor(Color.parseColor("#ffffff"));
            ImageView imageView = view.findViewById(R.id.iv_head);

            TextView tv_user_name = view.findViewById(R.id.tv_user_name);

            ImageView iv_sex = view.findViewById(R.id.iv_sex);

            TextView tv_follow = view.findViewById(R.id.tv_follow);

            TextView tv_introduce = view.findViewById(R.id.tv_introduce);
            CornerTransform transformation = new CornerTransform(imageView.getContext(), DensityUtils.dp2px(4f));
            BitmapUtil.asTransformationImage(imageView.getContext(), resultBean.getAvatar(), imageView, transformation, R.mipmap.icon_user_default_bg);

            tv_user_name.setText(resultBean.getUsername());
            int gender = resultBean.getGender();
            // Gender 0 shows the man icon; every other value, including unknown ones, shows the
            // female icon.
            if (gender == 0) {
                iv_sex.setImageResource(R.mipmap.man_icon);
            } else {
                iv_sex.setImageResource(R.mipmap.female_icon);
            }


            // Existing friends get no background and no click listener. Others get a red outlined
            // "添加" button with a 15dp corner radius that opens AddFriendActivity.
            if (resultBean.isIs_friend()) {
                tv_follow.setBackground(null);
            } else {
                CustomerGradientDrawable gradientDrawable = new CustomerGradientDrawable();
                gradientDrawable.setCornerRadius(DensityUtils.dp2px(15f));
                gradientDrawable.setStroke(DensityUtils.dp2px(1f), ContextCompat.getColor(this, R.color.XKColorRed));
                tv_follow.setBackground(gradientDrawable);
                tv_follow.setTextColor(ContextCompat.getColor(this, R.color.XKColorRed));
                tv_follow.setTextSize(10);
                tv_follow.setText("添加");

                tv_follow.setOnClickListener(new ItemClick(resultBean));
            }
            // Overwrites the username set above, so the row ends up showing the nick name.
            tv_user_name.setText(resultBean.getNick_name());
            tv_introduce.setText(resultBean.getDescription());
            View viewLine = view.findViewById(R.id.view_line);
            viewLine.setVisibility(View.GONE);
            llShowFriend.addView(view);
        }
    }

    @Override
    public void clickHeadDouble() {

    }
}
