/*
 * Shows a friend's profile as a list. Position 0 is a header with avatar, sex, signature and
 * action buttons chosen by the friend's status, and later positions are product cards read from
 * the DataBean list. Header clicks go through TitleClick, which either sends an add, approve or
 * delete request via RequestOK, or opens SendFriendMessageActivity with the friend serialized to
 * JSON. In all three request callbacks, a success code shows the server message, posts
 * FRIEND_REFRESHED on EventBus and finishes the host activity. setDataBean supplies the header
 * data; while it is null, the header views stay unbound.
 */
package com.solnobex.app.view.friend.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnobex.app.R;
import com.solnobex.app.comon.CustomToast;
import com.solnobex.app.comon.CustomerGradientDrawable;
import com.solnobex.app.comon.DateUtil;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.EventBusTool;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.Print;
import com.solnobex.app.comon.adapter.BaseAdapter;
import com.solnobex.app.comon.adapter.HeadAdapterItem;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.image.BitmapUtil;
import com.solnobex.app.comon.request.local.UserPrefs;
import com.solnobex.app.comon.request.okhttp.RequestCallback;
import com.solnobex.app.comon.request.okhttp.RequestOK;
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.comon.view.CircleImageView;
import com.solnobex.app.comon.view.CustomerRecyclerView;
import com.solnobex.app.comon.view.StringUtil;
import com.solnobex.app.enity.BaseResult;
import com.solnobex.app.enity.DataBean;
import com.solnobex.app.enity.NewFriendData;
import com.solnobex.app.view.friend.SendFriendMessageActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 好友详情
 */
public class FriendDetailAdapter extends BaseAdapter<CustomerRecyclerView.MyViewHolder> {


    /**
     * Product rows read this list directly at the bind position, so for rows after the header the
     * element at the same index is shown. Element 0 is never read by the bind code here.
     */
    private List<DataBean> dataBeans;
    /**
     * Used to inflate the header, start the message screen, show toasts and finish the screen
     * after a successful request.
     */
    private Activity activity;
    /**
     * Header data. While null, onBindViewMyHolder leaves position 0 untouched.
     */
    public NewFriendData.DataBean dataBean;

    public void setDataBean(NewFriendData.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    @Override
    public CustomerRecyclerView.MyViewHolder onCreateViewMyHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType. NORMAL gets the header layout, and any other type
        // gets the product card layout.
        CustomerRecyclerView.MyViewHolder myViewHolder = null;
        if (viewType == HeadAdapterItem.NORMAL.ordinal()) {
            View view = LayoutInflater.from(activity).inflate(R.layout.adapter_friend_detail, parent, false);
            myViewHolder = new CustomerRecyclerView.MyViewHolder(view);
            // Registering each id here is what lets getView find that child during binding.
            myViewHolder.addView(R.id.cir_head);
            myViewHolder.addView(R.id.tv_sex);
            myViewHolder.addView(R.id.tv_sign);

            myViewHolder.addView(R.id.tv_cancel);
            myViewHolder.addView(R.id.tv_add_friend);
            myViewHolder.addView(R.id.tv_send_message);
        } else {
            // Inflated with a null parent, so the root's layout params from the XML are not
            // applied, unlike the header.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_campaign, null);
            myViewHolder = new CustomerRecyclerView.MyViewHolder(view);
            myViewHolder.addView(R.id.rl_img);
            myViewHolder.addView(R.id.iv_shop);
            myViewHolder.addView(R.id.tv_shop_name);
            myViewHolder.addView(R.id.tv_shop_type);
            myViewHolder.addView(R.id.tv_rebate);
            myViewHolder.addView(R.id.tv_shop_price);
            myViewHolder.addView(R.id.iv_share);
            myViewHolder.addView(R.id.tv_date);
        }

        return myViewHolder;
    }


    public FriendDetailAdapter(List<DataBean> list, Activity activity) {
        this.dataBeans = list;
        this.activity = activity;
    }

    @Override
    public void onBindViewMyHolder(CustomerRecyclerView.MyViewHolder holder, int position) {
        // Position 0 is always the header. Every other position is a product card.
        if (position == 0) {
            if (null != dataBean) {
                CircleImageView cirHead = (CircleImageView) holder.getView(R.id.cir_head);
                // An empty avatar falls back to the launcher icon instead of loading a remote
                // image.
                if (TextUtils.isEmpty(dataBean.getAvatar())) {
                    cirHead.setImageResource(R.mipmap.ic_launcher);
                } else {
                    BitmapUtil.loadImage(cirHead.getContext(), dataBean.getAvatar(), cirHead);
                }
                TextView tv_sex = (TextView) holder.getView(R.id.tv_sex);

                // Only "男" or "0" count as male. Any other value, including null, is shown as
                // female.
                if (TextUtils.equals(dataBean.getSex(), "男") || TextUtils.equals(dataBean.getSex(), "0")) {
                    tv_sex.setText("性别：  男  ");
                } else {
                    tv_sex.setText("性别：  女  ");
                }
                TextView tv_sign = (TextView) holder.getView(R.id.tv_sign);
                tv_sign.setText("个性签名：" + dataBean.getSignature());

                // All three buttons are hidden first so a reused holder never keeps buttons from
                // an earlier bind. The branch below shows only the ones that apply.
                holder.getView(R.id.tv_cancel).setVisibility(View.GONE);
                holder.getView(R.id.tv_send_message).setVisibility(View.GONE);
                holder.getView(R.id.tv_add_friend).setVisibility(View.GONE);

                String friendStatus = dataBean.getStatus();
                Print.e("status",friendStatus);
                Print.e("status", GsonTools.getInstance().beanToJson(dataBean));
                // A status containing "未" shows only the add button. Any other status, including
                // empty or null, shows cancel plus send message.
                if (!TextUtils.isEmpty(friendStatus) && friendStatus.contains("未")) {
                    // 添加好友
                    TextView tv_add_friend = (TextView) holder.getView(R.id.tv_add_friend);
                    // One TitleClick class serves all three buttons and tells them apart by view
                    // id.
                    tv_add_friend.setOnClickListener(new TitleClick(dataBean));

                    tv_add_friend.setVisibility(View.VISIBLE);
                } else {
                    //取消关注
                    TextView tv_cancel = (TextView) holder.getView(R.id.tv_cancel);
                    tv_cancel.setOnClickListener(new TitleClick(dataBean));

                    CustomerGradientDrawable myDrawable = new CustomerGradientDrawable();
                    // The outlined cancel button has a 1dp white stroke and 5dp rounded corners.
                    int strokeW = DensityUtils.dp2px(1);
                    myDrawable.setStroke(strokeW, ContextCompat.getColor(tv_cancel.getContext(), R.color.XKColorWhite));
                    int radius = DensityUtils.dp2px(5);
                    myDrawable.setCornerRadius(radius);
                    tv_cancel.setBackground(myDrawable);
                    tv_cancel.setVisibility(View.VISIBLE);
                    tv_cancel.setText("取消关注");

                    //发信息
                    TextView tv_send_message = (TextView) holder.getView(R.id.tv_send_message);
                    tv_send_message.setVisibility(View.VISIBLE);
                    tv_send_message.setOnClickListener(new TitleClick(dataBean));
                }
            }
        } else {
            // The share icon from the shared card layout is always hidden on this screen.
            holder.getView(R.id.iv_share).setVisibility(View.GONE);
            DataBean bean = dataBeans.get(position);
            ImageView iv_shop = (ImageView) holder.getView(R.id.iv_shop);
            // The thumbnail is preferred. The full image URL is used only when the thumbnail is
            // empty.
            if (!TextUtils.isEmpty(bean.getThumb_img())) {
                BitmapUtil.loadImage(iv_shop.getContext(), bean.getThumb_img(), iv_shop);
            } else {
                String imgURL = bean.getImg();
                BitmapUtil.loadImage(iv_shop.getContext(), imgURL, iv_shop);
            }
            String shopName = bean.getProduct_name();
            // Names longer than 28 characters are cut to their first 20. For example, a
            // 30-character name shows 20 characters, while a 25-character name stays whole.
            if (shopName.length() > 28) {
                shopName = shopName.substring(0, 20);
            }
            TextView tv_shop_name = (TextView) holder.getView(R.id.tv_shop_name);
            tv_shop_name.setText(shopName);

            TextView tv_shop_price = (TextView) holder.getView(R.id.tv_shop_price);
            // Html.fromHtml turns the &yen; entity into the yen sign in front of the price.
            tv_shop_price.setText(Html.fromHtml("&yen;" + StringUtil.removeLastZero(bean.getPrice())));
            // The single-argument setTextSize takes scaled pixels, so this is 14sp.
            tv_shop_price.setTextSize(14);

            TextView tv_shop_type = (TextView) holder.getView(R.id.tv_shop_type);

            TextView tv_rebate = (TextView) holder.getView(R.id.tv_rebate);
            // The rebate badge has a white fill, a 0.5dp theme-coloured outline and 10dp corners.
            CustomerGradientDrawable drawable = new CustomerGradientDrawable();

            drawable.setColor(ContextCompat.getColor(tv_rebate.getContext(), R.color.XKColorWhite));

            drawable.setStroke(DensityUtils.dp2px(0.5f), ContextCompat.getColor(tv_rebate.getContext(), R.color.XKColorTheme));
            drawable.setCornerRadius(DensityUtils.dp2px(10f));

            tv_rebate.setText(bean.getCommission());
            tv_rebate.setBackground(drawable);

            TextView tv_date = (TextView) holder.getView(R.id.tv_date);
            // The raw create_time is formatted by DateUtil. The channel text fills the type label.
            tv_date.setText(DateUtil.getDateYearMonthDay(bean.getCreate_time()));
            tv_shop_type.setText(bean.getChannel());
        }

    }

    /**
     * 头部按钮点击处理
     */
    public class TitleClick implements View.OnClickListener {
        /**
         * The header data captured when the listener was created in onBindViewMyHolder.
         */
        private NewFriendData.DataBean dataBean;

        public TitleClick(NewFriendData.DataBean dataBean) {
            this.dataBean = dataBean;
        }

        @Override
        public void onClick(View view) {
            // The add button only appears for statuses containing "未". Exactly "未添加" sends a new
            // add request, and any other such status approves a pending request instead.
            if (view.getId() == R.id.tv_add_friend) {
                // 添加好友
                if (TextUtils.equals("未添加", dataBean.getStatus())) {
                    getAddFriends(dataBean);
                } else {
                    // 审核好友
                    getAuditingFriends(dataBean);
                }
            } else if (view.getId() == R.id.tv_cancel) {
                getDeleteFriends(dataBean);
            } else if (view.getId() == R.id.tv_send_message) {
                // The friend travels to the message screen as a JSON string under DATA_JSON, not
                // as a parcel.
                Intent intent = new Intent(activity, SendFriendMessageActivity.class);
                String jsonStr = GsonTools.getInstance().beanToJson(dataBean);
                intent.putExtra(SendFriendMessageActivity.DATA_JSON, jsonStr);
                activity.startActivity(intent);

            }
        }

    }


    /**
     * 取消关注
     */
    public void getDeleteFriends(NewFriendData.DataBean dataBean) {
        // f_uid is taken from getF_uid, falling back to member_id. If both are empty, the request
        // is sent with no f_uid at all.
        RequestParams requestParams = new RequestParams();
        if (!TextUtils.isEmpty(dataBean.getF_uid())) {
            requestParams.put("f_uid", dataBean.getF_uid());
        } else {
            if (!TextUtils.isEmpty(dataBean.getMember_id())) {
                requestParams.put("f_uid", dataBean.getMember_id());
            }
        }
        RequestOK.getDeleteFriends(requestParams, new RequestCallback() {

            @Override
            public void onResponse(String s) {
                BaseResult result = GsonTools.getInstance().jsonToBean(s, BaseResult.class);
                // Only the success code is acted on. Other codes, and onError below, produce no
                // visible reaction and leave the screen open.
                if (TextUtils.equals(result.code, CommonConfig.SERVER_SUCCESS)) {
                    CustomToast.show(activity, result.message);
                    // The refresh event is posted before finish so other subscribed screens can
                    // reload their friend lists.
                    EventBus.getDefault().post(EventBusTool.FRIEND_REFRESHED);
                    activity.finish();
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }


    /**
     * 添加朋友
     */
    public void getAddFriends(NewFriendData.DataBean dataBean) {
        RequestParams requestParams = new RequestParams();
        // The validation text is "我是" followed by the nickname saved in UserPrefs.
        requestParams.put("validation", "我是" + UserPrefs.get(activity).getSaveNickName());
        // member_id is sent as-is, with no empty check or fallback, unlike getDeleteFriends.
        requestParams.put("member_id", dataBean.getMember_id());
        RequestOK.getAddFreids(requestParams, new RequestCallback() {

            @Override
            public void onResponse(String s) {
                BaseResult result = GsonTools.getInstance().jsonToBean(s, BaseResult.class);
                if (TextUtils.equals(result.code, CommonConfig.SERVER_SUCCESS)) {
                    CustomToast.show(activity, result.message);
                    EventBus.getDefault().post(EventBusTool.FRIEND_REFRESHED);
                    activity.finish();
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }


    /**
     * 通过朋友请求
     */
    public void getAuditingFriends(NewFriendData.DataBean dataBean) {
        RequestParams requestParams = new RequestParams();
        // Only f_uid is used here, with no member_id fallback.
        requestParams.put("f_uid", dataBean.getF_uid());
        requestParams.put("type", "1");
        RequestOK.getAuditingFreids(requestParams, new RequestCallback() {

            @Override
            public void onResponse(String s) {
                BaseResult result = GsonTools.getInstance().jsonToBean(s, BaseResult.class);
                if (TextUtils.equals(result.code, CommonConfig.SERVER_SUCCESS)) {
                    CustomToast.show(activity, result.message);
                    EventBus.getDefault().post(EventBusTool.FRIEND_REFRESHED);
                    activity.finish();
                }
            }

            @Override
            public void onError(Exception e) {


            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header, and position equal to the list size defers to the base
        // adapter. Other positions defer to the base while a foot view exists, otherwise they are
        // THREEITEM. For example, with 5 items and no foot view, positions 1–4 are THREEITEM and
        // position 5 uses the base type.
        if (position == 0) {
            return HeadAdapterItem.NORMAL.ordinal();
        } else if (position == dataBeans.size()) {
            return super.getItemViewType(position);
        } else {
            if (getFootView() != null) {
                return super.getItemViewType(position);
            } else {
                return HeadAdapterItem.THREEITEM.ordinal();
            }
        }

    }

    public List<DataBean> getDataBeans() {
        return dataBeans;
    }

    @Override
    public int getItemMyCount() {
        // The count is the raw list size, and position 0 of that range is rendered as the header.
        return dataBeans.size();
    }

    @Override
    public CustomerRecyclerView.MyViewHolder getViewHolder(View view) {
        // Builds a holder with no ids registered through addView, unlike the holders from
        // onCreateViewMyHolder.
        return new CustomerRecyclerView.MyViewHolder(view);
    }


}
