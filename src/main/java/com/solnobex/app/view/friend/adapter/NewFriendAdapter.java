/*
 * Feeds a list of incoming friend requests into a CustomerRecyclerView, one row per request. Each
 * row shows the sender's avatar, nickname, gender icon and description. The status button on each
 * row is styled from the request's viewed and rejected strings. Rows in a clickable state get a
 * ClickOption, which opens VerificationFriendActivity with that request as JSON under its
 * DATA_GSON key. The list is held by reference, so the caller changes it through getResultBeans
 * and must then notify the adapter.
 */
package com.solnobex.app.view.friend.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.solnobex.app.comon.image.BitmapUtil;
import com.solnobex.app.comon.view.CustomerRecyclerView;
import com.solnobex.app.enity.AllRequestBean;
import com.solnobex.app.view.friend.VerificationFriendActivity;

import java.util.List;

public class NewFriendAdapter extends BaseAdapter<CustomerRecyclerView.MyViewHolder> {

    private Activity activity;
    private List<AllRequestBean.ResultBean> dataBeans;

    public NewFriendAdapter(List<AllRequestBean.ResultBean> dataBeans, Activity activity) {
        this.dataBeans = dataBeans;
        this.activity = activity;
    }

    @Override
    public CustomerRecyclerView.MyViewHolder onCreateViewMyHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same item layout; the null parent drops the root's XML layout
        // attributes.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_firend_item, null);
        CustomerRecyclerView.MyViewHolder viewHolder = new CustomerRecyclerView.MyViewHolder(view);
        // tv_follow is cached here because it is the status button that onBindViewMyHolder
        // restyles on each bind.
        viewHolder.addView(R.id.iv_head);
        viewHolder.addView(R.id.tv_follow);
        viewHolder.addView(R.id.tv_user_name);
        viewHolder.addView(R.id.iv_sex);
        viewHolder.addView(R.id.view_line);
        viewHolder.addView(R.id.tv_introduce);
        return viewHolder;
    }

    @Override
    public void onBindViewMyHolder(CustomerRecyclerView.MyViewHolder customerViewHolder, int i) {
        AllRequestBean.ResultBean resultBean = dataBeans.get(i);
        AllRequestBean.UserBean from_user = resultBean.getFrom_user();
        ImageView ivHead = (ImageView) customerViewHolder.getView(R.id.iv_head);

        TextView tvName = (TextView) customerViewHolder.getView(R.id.tv_user_name);
        ImageView ivSex = (ImageView) customerViewHolder.getView(R.id.iv_sex);
        TextView tvFollow = (TextView) customerViewHolder.getView(R.id.tv_follow);
        TextView tvIntroduce = (TextView) customerViewHolder.getView(R.id.tv_introduce);


        // Avatars are drawn with 4dp rounded corners; the default image resource is passed along
        // for the image loader to use.
        CornerTransform cornerTransform = new CornerTransform(ivHead.getContext(), DensityUtils.dp2px(4));
        BitmapUtil.asTransformationImage(ivHead.getContext(), from_user.getAvatar(), ivHead, cornerTransform, R.mipmap.icon_user_default_bg);
        tvName.setText(from_user.getUsername());
        // A gender of 0 shows the male icon; any other value shows the female icon.
        if (from_user.getGender() == 0) {
            ivSex.setImageResource(R.mipmap.man_icon);
        } else {
            ivSex.setImageResource(R.mipmap.female_icon);
        }
        // This nickname replaces the username set above.
        tvName.setText(from_user.getNick_name());
        tvIntroduce.setText(from_user.getDescription());

        View viewLine = customerViewHolder.getView(R.id.view_line);
        // Only the last row hides its divider; for example, with 4 requests only index 3 has none.
        if (i == dataBeans.size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }


        // State comes from two string fields. An empty viewed means the request has not been
        // opened yet, and the button stays red and clickable. A recycled row's listener is cleared
        // first, so a rejected or added row's button keeps no other request's listener.
        tvFollow.setOnClickListener(null);
        // setOnClickListener makes a view clickable again, so rows given a ClickOption below can
        // be tapped, while a rejected row stays unclickable.
        tvFollow.setClickable(false);
        if (TextUtils.isEmpty(resultBean.getViewed())) {
            //未查看
            CustomerGradientDrawable drawable = new CustomerGradientDrawable();
            drawable.setCornerRadius(DensityUtils.dp2px(15));
            drawable.setStroke(DensityUtils.dp2px(1), ContextCompat.getColor(tvFollow.getContext(), R.color.XKColorRed));
            tvFollow.setBackground(drawable);
            tvFollow.setTextColor(ContextCompat.getColor(tvFollow.getContext(), R.color.XKColorRed));
            // The size is in sp, so the label scales with the user's font setting.
            tvFollow.setTextSize(10);
            tvFollow.setText("查看");
            // The listener captures this row's bean, so a tap opens verification for this request
            // even after rows are recycled.
            tvFollow.setOnClickListener(new ClickOption(resultBean));
        } else {
            //已查看过
            if (!TextUtils.isEmpty(resultBean.getRejected())) {
                //已经拒绝
                tvFollow.setBackground(null);
                tvFollow.setText("已拒绝");
                tvFollow.setTextSize(10);
                tvFollow.setTextColor(Color.parseColor("#bbbbbb"));
            } else if (!TextUtils.isEmpty(resultBean.getViewed())) {
                //已查看
                tvFollow.setBackground(null);
                tvFollow.setText("已查看");
                tvFollow.setTextSize(10);
                tvFollow.setTextColor(Color.parseColor("#bbbbbb"));
                // A viewed request can still be opened again to accept or reject it.
                tvFollow.setOnClickListener(new ClickOption(resultBean));
            } else {

                tvFollow.setBackground(null);
                tvFollow.setText("已添加");
                tvFollow.setTextSize(10);
                tvFollow.setTextColor(Color.parseColor("#bbbbbb"));
            }

        }


    }

    public List<AllRequestBean.ResultBean> getResultBeans() {
        return dataBeans;
    }

    @Override
    public int getItemMyCount() {
        // One row per request; there is no header or footer position here.
        return dataBeans.size();
    }

    /**
     * 打开好友验证页面
     */
    public class ClickOption implements View.OnClickListener {
        private AllRequestBean.ResultBean dataBean;

        public ClickOption(AllRequestBean.ResultBean dataBean) {
            this.dataBean = dataBean;
        }

        @Override
        public void onClick(View v) {

            Intent intent = new Intent(activity, VerificationFriendActivity.class);
            intent.putExtra(VerificationFriendActivity.DATA_GSON, GsonTools.getInstance().beanToJson(dataBean));
            // The screen is started with startActivity, so this adapter does not receive the
            // RESULT_OK that VerificationFriendActivity sets.
            activity.startActivity(intent);

        }
    }


    @Override
    public CustomerRecyclerView.MyViewHolder getViewHolder(View view) {
        return new CustomerRecyclerView.MyViewHolder(view);
    }
}
