/*
 * Fills a profile page with user data and account totals fetched over the network, and opens other
 * screens or copies the user id when a bound view is tapped. onCreateView inflates and binds the
 * layout once, starts both requests, and reads badge and reminder state from the hosting
 * HomePageActivity. The profile response is kept in resultBean, which both initView and the copy
 * action read. A failed request or a non-success status leaves the views unchanged.
 */
package com.solnobex.app.view.me;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnobex.app.HomePageActivity;
import com.solnobex.app.R;
import com.solnobex.app.comon.CustomToast;
import com.solnobex.app.comon.CustomerGradientDrawable;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.adapter.BaseFragment;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.image.BitmapUtil;
import com.solnobex.app.comon.request.okhttp.RequestCallback;
import com.solnobex.app.comon.request.okhttp.RequestOK;
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.comon.view.CircleImageView;
import com.solnobex.app.enity.AccountNewBean;
import com.solnobex.app.enity.UserInfoNewBean;
import com.solnobex.app.view.campaign.ArticleCourseActivity;
import com.solnobex.app.view.campaign.CampaignActivity;
import com.solnobex.app.view.sign.PerfectInformationActivity;

public class MeNewFragment extends BaseFragment {
    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_total_withdrawal)
    TextView tvTotalWithdrawal;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.un_order_read)
    TextView unOrderRead;
    private View parentView;
    /**
     * Stays null until getUserUsersMe receives a success status; clickView checks it before
     * copying.
     */
    private UserInfoNewBean.ResultBean resultBean;
    @BindView(R.id.iv_insured_reminder_icon)
    ImageView ivInsuredReminderIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls reuse the cached view and skip inflating, binding and both requests, so the
        // shown data is refreshed only when the public methods below are called again.
        if (null == parentView) {
            parentView = inflater.inflate(R.layout.fragment_me_new, container, false);
            ButterKnife.bind(this, parentView);
            // The two requests run independently and write to different views, so the order their
            // responses arrive in does not matter.
            getUserUsersMe();
            getSourcesAccountingInfo();
            setFriendMessage();
            setBaoImage();
        }
        return parentView;
    }

    @OnClick({R.id.ll_course, R.id.ll_new_friend, R.id.ll_link_me, R.id.tv_withdrawal, R.id.ll_set, R.id.iv_copy, R.id.ll_campaign, R.id.rl_me_user, R.id.ll_account, R.id.ll_friend_buy, R.id.tv_user_id, R.id.tv_agreement, R.id.tv_privacy, R.id.ll_edit_me})
    public void clickView(View view) {
        // Each branch matches ids from the @OnClick list; an id that matches no branch has no
        // effect.
        if (view.getId() == R.id.ll_course) {
            Intent intent = new Intent(getActivity(), ArticleCourseActivity.class);
            // TYPE_CASE chooses what ArticleCourseActivity shows: 2 here, 1 and 3 in the next two
            // branches.
            intent.putExtra("TYPE_CASE", 2);
            startActivity(intent);
            //跳转到课程
        } else if (view.getId() == R.id.ll_new_friend) {
            Intent intent = new Intent(getActivity(), ArticleCourseActivity.class);
            intent.putExtra("TYPE_CASE", 1);
            //开拓新朋友
            startActivity(intent);
        } else if (view.getId() == R.id.ll_link_me) {
            Intent intent = new Intent(getActivity(), ArticleCourseActivity.class);
            intent.putExtra("TYPE_CASE", 3);
            startActivity(intent);
            //与我为友
        } else if (view.getId() == R.id.tv_withdrawal) {
            Intent intent = new Intent(getActivity(), WithdrawalActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.ll_set) {
            Intent intent = new Intent(getActivity(), SettingActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.iv_copy || view.getId() == R.id.tv_user_id) {
            // 用户信息尚未加载时不复制
            if (resultBean != null) {
                setClipBoard(resultBean.getSolnobex_id());
            }
        } else if (view.getId() == R.id.ll_campaign) {
            Intent intent = new Intent(getActivity(), CampaignActivity.class);
            startActivity(intent);
        }//个人详情
        else if (view.getId() == R.id.rl_me_user) {
            Intent intent = new Intent(getActivity(), PerfectInformationActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.ll_account || view.getId() == R.id.ll_friend_buy) {
            Intent intent = new Intent(getActivity(), MeAccountNewActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_agreement) {
            Intent intent = new Intent(getActivity(), AgreementActivity.class);
            // The agreement and privacy pages are HTML files bundled in the app's assets and
            // loaded by path, each sent with its title.
            intent.putExtra(AgreementActivity.URL, "file:///android_asset/webpage/use_agreement.html");
            intent.putExtra(AgreementActivity.TITLE, "用户协议");
            startActivity(intent);
        } else if (view.getId() == R.id.tv_privacy) {
            Intent intent = new Intent(getActivity(), AgreementActivity.class);
            intent.putExtra(AgreementActivity.URL, "file:///android_asset/webpage/use_privacy.html");
            intent.putExtra(AgreementActivity.TITLE, "隐私政策");
            startActivity(intent);
        } else if (view.getId() == R.id.ll_edit_me) {
            //个人详情
            Intent intent = new Intent(getActivity(), PerfectInformationActivity.class);
            startActivity(intent);
        }
    }

    public void setBaoImage() {
        // Casts the host with no type check, so the fragment must be attached to a
        // HomePageActivity; isBao alone decides whether the reminder icon shows.
        if (((HomePageActivity) getActivity()).isBao) {
            ivInsuredReminderIcon.setVisibility(View.VISIBLE);
        } else {
            ivInsuredReminderIcon.setVisibility(View.GONE);
        }
    }

    public void getSourcesAccountingInfo() {
        RequestOK.getSourcesAccountingInfo(new RequestParams(), new RequestCallback() {
            @Override
            public void onResponse(String result) {
                AccountNewBean accountBean = GsonTools.getInstance().jsonToBean(result, AccountNewBean.class);
                if (accountBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    // Example: estimate 120 and balance 30 give "审核中: 120米粒, 可提现:30米粒". The prefix
                    // "审核中: " is five characters, so the first span covers indices 5 to 8, and
                    // checkstand is 16 long, so the second covers 16 to 18.
                    String checkstand = "审核中: " + accountBean.getResult().getEstimate_unrefund_amount_cents() + "米粒, 可提现:";
                    String availableBalance = accountBean.getResult().getBalance_cents() + "米粒";
                    String str = checkstand + availableBalance;
                    SpannableString spannableString = new SpannableString(str);
                    // The span end is taken from String.valueOf of the same getter, so it matches
                    // exactly the digits joined in above; the fixed start 5 must change if the
                    // prefix text changes.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#03bd61")), 5, 5 + String.valueOf(accountBean.getResult().getEstimate_unrefund_amount_cents()).length(), 0);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#03bd61")), checkstand.length(), checkstand.length() + String.valueOf(accountBean.getResult().getBalance_cents()).length(), 1);
                    tvAccount.setText(spannableString);

                    // The prefix "已累计提现: " is seven characters, so a total of 4500 colours indices
                    // 7 to 11.
                    String totalWithdrawal = "已累计提现: " + accountBean.getResult().getTotal_cashout_amount_cents() + "米粒";
                    SpannableString totalWithdrawalSpan = new SpannableString(totalWithdrawal);
                    totalWithdrawalSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#03bd61")), 7, 7 + String.valueOf(accountBean.getResult().getTotal_cashout_amount_cents()).length(), 0);
                    tvTotalWithdrawal.setText(totalWithdrawalSpan);

                }
            }

            // Errors are ignored, so the text stays as it was before the request.
            @Override
            public void onError(Exception e) {

            }
        });
    }


    public void setFriendMessage() {
        HomePageActivity homePageActivity = (HomePageActivity) getActivity();
        // Does nothing when there is no host or it has no unread data yet, so the badge stays as
        // it was.
        if (homePageActivity != null && homePageActivity.unOrderReadBean != null) {
            int count = homePageActivity.unOrderReadBean.getResult().getUnread_count();
            // A count of 3 shows a red rounded badge reading "3"; zero or a negative count hides
            // the badge.
            if (count > 0) {
                CustomerGradientDrawable customerGradientDrawable = new CustomerGradientDrawable();
                customerGradientDrawable.setColor(ContextCompat.getColor(unOrderRead.getContext(), R.color.XKColorRed));
                // The 10dp corner radius is converted to pixels for the screen's density.
                customerGradientDrawable.setCornerRadius(DensityUtils.dp2px(10));
                unOrderRead.setBackground(customerGradientDrawable);
                unOrderRead.setGravity(Gravity.CENTER);
                unOrderRead.setVisibility(View.VISIBLE);
                unOrderRead.setText(String.valueOf(count));
            } else {
                unOrderRead.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 用户信息获取
     */
    public void getUserUsersMe() {
        RequestOK.getUserUsersMe(new RequestParams(), new RequestCallback() {
            @Override
            public void onResponse(String result) {
                UserInfoNewBean userInfoNewBean = GsonTools.getInstance().jsonToBean(result, UserInfoNewBean.class);
                if (userInfoNewBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    // resultBean is assigned before initView, which reads it with no null check.
                    resultBean = userInfoNewBean.getResult();
                    initView();
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    private void initView() {
        BitmapUtil.loadImage(circleImageView.getContext(), resultBean.getAvatar(), circleImageView);
        circleImageView.setBorderColor(ContextCompat.getColor(circleImageView.getContext(), R.color.XKColorWhite));
        circleImageView.setBorderInnerColor(ContextCompat.getColor(circleImageView.getContext(), R.color.XKColorWhite));
        circleImageView.setBorderInnerWidth(DensityUtils.dp2px(1));
        circleImageView.setBorderWidth(DensityUtils.dp2px(1));
        // Gender 0 selects the male icon; any other value selects the female icon.
        if (resultBean.getGender() == 0) {
            ivSex.setImageResource(R.mipmap.black_man_icon);
        } else {
            ivSex.setImageResource(R.mipmap.black_female_icon);
        }
        tvUserName.setText(resultBean.getNick_name());
        // The id is shown here with a prefix, but setClipBoard copies the bare value.
        tvUserId.setText("我的ID：" + resultBean.getSolnobex_id());
        tvSign.setText("个性签名：" + resultBean.getDescription());
    }


    public void setClipBoard(String str) {
        // Honeycomb and later use the clip-data clipboard; older releases use the plain-text
        // clipboard, and both branches show the same toast.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            android.content.ClipboardManager clip = (android.content.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // "label" is only the clip's description; the copied content is str.
            ClipData mClipData = ClipData.newPlainText("label", str);//发到剪贴板的内容
            clip.setPrimaryClip(mClipData);
            CustomToast.show(getActivity(), "复制成功");
        } else {
            android.text.ClipboardManager clip = (android.text.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setText(str);
            CustomToast.show(getActivity(), "复制成功");
        }
    }
}
