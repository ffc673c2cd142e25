/*
 * Feeds a friend list into a CustomerRecyclerView. Position 0 is a header with an unread badge,
 * and later positions are friend rows. onCreateViewMyHolder picks the layout from the type that
 * getItemViewType returns, and onBindViewMyHolder fills the header from unReadNumber or a row from
 * resultBeans. setUnReadNumber stores a new count and rebinds only the header. SendMessageClick
 * opens SendFriendMessageActivity for one friend, passing it as JSON.
 */
package com.solnobex.app.view.friend.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solnobex.app.R;
import com.solnobex.app.comon.CornerTransform;
import com.solnobex.app.comon.CustomerGradientDrawable;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.adapter.BaseAdapter;
import com.solnobex.app.comon.adapter.HeadAdapterItem;
import com.solnobex.app.comon.image.BitmapUtil;
import com.solnobex.app.comon.view.CustomerRecyclerView;
import com.solnobex.app.enity.FirendBean;
import com.solnobex.app.enity.UserNewBean;
import com.solnobex.app.view.friend.SendFriendMessageActivity;

import java.util.List;

public class FriendAdapter extends BaseAdapter<CustomerRecyclerView.MyViewHolder> {

    private Activity activity;
    private List<UserNewBean.ResultsBean> resultBeans;
    /**
     * Badge count shown in the header; 0 hides the badge.
     */
    private int unReadNumber = 0;

    public FriendAdapter(List<UserNewBean.ResultsBean> resultBeans, Activity activity) {
        this.resultBeans = resultBeans;
        this.activity = activity;
    }

    @Override
    public CustomerRecyclerView.MyViewHolder onCreateViewMyHolder(ViewGroup viewGroup, int viewType) {
        // Only the NORMAL type gets the header layout; every other type, including any type the
        // base adapter returns, gets a friend row.
        if (viewType == HeadAdapterItem.NORMAL.ordinal()) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_firend_head, viewGroup, false);
            CustomerRecyclerView.MyViewHolder holder = new CustomerRecyclerView.MyViewHolder(v);
            // The header holder caches just these two views, so only they can be fetched from it
            // with getView.
            holder.addView(R.id.rl_new_friend);
            holder.addView(R.id.tv_un_read);
            return holder;
        } else {
            // A null parent means the row's root layout attributes from XML are not applied.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_firend_item, null);
            CustomerRecyclerView.MyViewHolder viewHolder = new CustomerRecyclerView.MyViewHolder(view);
            viewHolder.addView(R.id.iv_head);
            viewHolder.addView(R.id.tv_user_name);
            viewHolder.addView(R.id.iv_sex);
            viewHolder.addView(R.id.view_line);
            viewHolder.addView(R.id.tv_introduce);
            return viewHolder;
        }
    }


    public void setUnReadNumber(int unReadNumber) {
        this.unReadNumber = unReadNumber;
        // Only position 0 shows the count, so only that item is rebound.
        notifyItemChanged(0);
    }

    @Override
    public void onBindViewMyHolder(CustomerRecyclerView.MyViewHolder customerViewHolder, int i) {
        if (i == 0) {
            //头部信息
            TextView tvUnRead = (TextView) customerViewHolder.getView(R.id.tv_un_read);
            // Example: a count of 3 shows "3" on a red 10dp-rounded, centred badge, while 0 hides
            // it.
            if (unReadNumber == 0) {
                tvUnRead.setVisibility(View.GONE);
            } else {
                tvUnRead.setText(String.valueOf(unReadNumber));
                tvUnRead.setVisibility(View.VISIBLE);
                CustomerGradientDrawable drawable = new CustomerGradientDrawable();
                drawable.setColor(ContextCompat.getColor(tvUnRead.getContext(), R.color.XKColorRed));
                drawable.setCornerRadius(DensityUtils.dp2px(10));
                tvUnRead.setBackground(drawable);
                tvUnRead.setGravity(Gravity.CENTER);
                tvUnRead.setText(String.valueOf(unReadNumber));
            }
        } else {
            //好友条目
            ImageView ivHead = (ImageView) customerViewHolder.getView(R.id.iv_head);
            TextView tvName = (TextView) customerViewHolder.getView(R.id.tv_user_name);
            ImageView ivSex = (ImageView) customerViewHolder.getView(R.id.iv_sex);
            TextView tvIntroduce = (TextView) customerViewHolder.getView(R.id.tv_introduce);

            // Position i reads list entry i, so entry 0 sits under the header and is never drawn
            // as a friend row.
            UserNewBean.ResultsBean resultsBean = resultBeans.get(i);
            CornerTransform cornerTransform = new CornerTransform(ivHead.getContext(), DensityUtils.dp2px(4));

            BitmapUtil.asTransformationImage(ivHead.getContext(), resultsBean.getAvatar(), ivHead, cornerTransform, R.mipmap.icon_user_default_bg);
            // The nickname set below replaces the username, so rows show the nickname.
            tvName.setText(resultsBean.getUsername());
            // A gender of 0 gets the male icon; any other value gets the female icon.
            if (resultsBean.getGender() == 0) {
                ivSex.setImageResource(R.mipmap.man_icon);
            } else {
                ivSex.setImageResource(R.mipmap.female_icon);
            }
            tvName.setText(resultsBean.getNick_name());
            tvIntroduce.setText(resultsBean.getDescription());

            View viewLine = customerViewHolder.getView(R.id.view_line);
            // Position 1 is the first row under the header, so its top divider is hidden; every
            // later row shows one.
            if (i == 1) {
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public int getItemViewType(int position) {
        // Example with 5 entries and no foot view: position 0 is NORMAL, 1 to 4 are THREEITEM and
        // 5 gets the base type. When a foot view is set, every position other than 0 gets the base
        // type.
        if (position == 0) {
            return HeadAdapterItem.NORMAL.ordinal();
        } else if (position == resultBeans.size()) {
            return super.getItemViewType(position);
        } else if (getFootView() != null) {
            return super.getItemViewType(position);
        } else {
            return HeadAdapterItem.THREEITEM.ordinal();
        }
    }


    public List<UserNewBean.ResultsBean> getResultBeans() {
        return resultBeans;
    }

    @Override
    public int getItemMyCount() {
        // The count is the list size; the header shares position 0 with the list's first entry.
        return resultBeans.size();
    }

    /**
     * 打开发送好友消息页面
     */
    public class SendMessageClick implements View.OnClickListener {
        private FirendBean.DataBean dataBean;

        public SendMessageClick(FirendBean.DataBean dataBean) {
            this.dataBean = dataBean;
        }

        @Override
        public void onClick(View v) {

            Intent intent = new Intent(activity, SendFriendMessageActivity.class);
            // The friend is sent as JSON under SendFriendMessageActivity's DATA_JSON key.
            intent.putExtra(SendFriendMessageActivity.DATA_JSON, GsonTools.getInstance().beanToJson(dataBean));
            activity.startActivity(intent);

        }
    }


    @Override
    public CustomerRecyclerView.MyViewHolder getViewHolder(View view) {
        // The holder made here caches no child views.
        return new CustomerRecyclerView.MyViewHolder(view);
    }
}
