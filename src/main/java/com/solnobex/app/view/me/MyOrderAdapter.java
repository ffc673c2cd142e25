/*
 * Feeds a CustomerRecyclerView list with one row per OrderNewBean.ResultBean, showing rebate
 * amount, status, dates, names and order details. Each row's layout depends on two flags.
 * is_monitoring switches the left bar between a tall 190dp and a short 150dp height, and shows or
 * hides the price and time rows with it. is_buyer picks the buyer fields or the sharer fields for
 * the amount. Holders are recycled, so every flag-dependent height and visibility is written on
 * each bind. The list is kept by reference and exposed through getDataBeans.
 */
package com.solnobex.app.view.me;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnobex.app.R;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.adapter.BaseAdapter;
import com.solnobex.app.comon.view.CustomerRecyclerView;
import com.solnobex.app.enity.OrderNewBean;

import java.util.List;

public class MyOrderAdapter extends BaseAdapter<CustomerRecyclerView.MyViewHolder> {

    private List<OrderNewBean.ResultBean> dataBeans;
    private Activity activity;

    public MyOrderAdapter(List<OrderNewBean.ResultBean> dataBeans, Activity activity) {
        this.activity = activity;
        this.dataBeans = dataBeans;
    }

    public List<OrderNewBean.ResultBean> getDataBeans() {
        return dataBeans;
    }

    @Override
    public CustomerRecyclerView.MyViewHolder onCreateViewMyHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_order_info, parent, false);
        // Every id read in onBindViewMyHolder has to be registered here, or holder.getView cannot
        // find it.
        CustomerRecyclerView.MyViewHolder vh = new CustomerRecyclerView.MyViewHolder(view);
        vh.addView(R.id.tv_account_mili);
        vh.addView(R.id.tv_order_date);
        vh.addView(R.id.tv_order_status);
        vh.addView(R.id.tv_share_name);
        vh.addView(R.id.tv_buy_name);
        vh.addView(R.id.tv_order_number);
        vh.addView(R.id.tv_buy_number);
        vh.addView(R.id.tv_shop_name);
        vh.addView(R.id.rl_new_time);
        vh.addView(R.id.tv_current_price_cents);
        vh.addView(R.id.tv_price_cents);
        vh.addView(R.id.rl_create_time);
        vh.addView(R.id.tv_current_price_time);
        vh.addView(R.id.iv_insured_reminder);
        vh.addView(R.id.view_left);

        return vh;
    }

    @Override
    public void onBindViewMyHolder(CustomerRecyclerView.MyViewHolder holder, int position) {
        OrderNewBean.ResultBean dataBean = dataBeans.get(position);

        // The cast requires view_left's parent to be a LinearLayout. Its height is set in both
        // branches, so a recycled holder never keeps the previous row's height.
        View viewLeft = holder.getView(R.id.view_left);
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) viewLeft.getLayoutParams();
        if (dataBean.isIs_monitoring()) {
            params.height = DensityUtils.dp2px(190.0F);
            viewLeft.setLayoutParams(params);
            holder.getView(R.id.rl_new_time).setVisibility(View.VISIBLE);
            holder.getView(R.id.rl_create_time).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_current_price_cents)).setText(String.format("%.1f", (dataBean.getCurrent_price_cents() / 100.0)));
            ((TextView) holder.getView(R.id.tv_price_cents)).setText(String.format("%.1f", (dataBean.getPrice_cents() / 100.0)));

            if (dataBean.isInsured_reminder()) {
                holder.getView(R.id.iv_insured_reminder).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_insured_reminder).setVisibility(View.GONE);
            }
            TextView tvTimeCurrentPriceTime = (TextView) holder.getView(R.id.tv_current_price_time);
            String current_price_time = dataBean.getCurrent_price_time();
            // current_price_time must be non-null. A string of ten or more characters is cut to
            // ten, with any 'T' replaced by a space. A shorter string is shown whole.
            if (current_price_time.length() >= 10) {
                tvTimeCurrentPriceTime.setText(current_price_time.substring(0, 10).replace("T", " "));
            } else {
                tvTimeCurrentPriceTime.setText(current_price_time);
            }
        } else {
            // Both time rows are hidden in this branch, and iv_insured_reminder is left as it was.
            params.height = DensityUtils.dp2px(150.0F);
            viewLeft.setLayoutParams(params);
            holder.getView(R.id.rl_new_time).setVisibility(View.GONE);
            holder.getView(R.id.rl_create_time).setVisibility(View.GONE);

        }

        TextView tvAccountMili = (TextView) holder.getView(R.id.tv_account_mili);
        //tentative_refund_cents :  预估返利
        //actual_fee_cents ： 实际返利
        if (dataBean.isIs_buyer()) {
            // The "已取消" and "已到账" statuses both show the actual fee. Any other status, including
            // null, which TextUtils.equals accepts, shows the tentative amount.
            if (TextUtils.equals("已取消", dataBean.getRefund_status())) {
                tvAccountMili.setText("：" + dataBean.getActual_fee_cents() + "米粒");
            } else if (TextUtils.equals("已到账", dataBean.getRefund_status())) {
                tvAccountMili.setText("：" + dataBean.getActual_fee_cents() + "米粒");
            } else {
                tvAccountMili.setText("：" + dataBean.getTentative_refund_cents() + "米粒");
            }
        } else {
            // Non-buyer rows show the same status rule as buyer rows, but read it from the sharer_
            // fields.
            if (TextUtils.equals("已取消", dataBean.getRefund_status())) {
                tvAccountMili.setText("：" + dataBean.getSharer_actual_fee_cents() + "米粒");
            } else if (TextUtils.equals("已到账", dataBean.getRefund_status())) {
                tvAccountMili.setText("：" + dataBean.getSharer_actual_fee_cents() + "米粒");
            } else {
                tvAccountMili.setText("：" + dataBean.getSharer_tentative_refund_cents() + "米粒");
            }
        }

        ((TextView) holder.getView(R.id.tv_order_status)).setText(dataBean.getRefund_status());
        TextView tvOrderDate = (TextView) holder.getView(R.id.tv_order_date);
        String created_at = dataBean.getCreated_at();
        // This follows the same ten-character cut as the exchange list, with a label prefix added
        // in both branches.
        if (created_at.length() >= 10) {
            tvOrderDate.setText("下单日期：" + created_at.substring(0, 10).replace("T", " "));
        } else {
            tvOrderDate.setText("下单日期：" + created_at);
        }


        // getSharer() and getBuyer() below must return non-null beans, because their nick names
        // are read directly.
        OrderNewBean.SharerBean sharerBean = dataBean.getSharer();
        ((TextView) holder.getView(R.id.tv_share_name)).setText(sharerBean.getNick_name());


        OrderNewBean.BuyerBean buyerBean = dataBean.getBuyer();
        ((TextView) holder.getView(R.id.tv_buy_name)).setText(buyerBean.getNick_name());
        ((TextView) holder.getView(R.id.tv_order_number)).setText(dataBean.getPlatform_order_id());
        ((TextView) holder.getView(R.id.tv_buy_number)).setText(dataBean.getPlatform());
        ((TextView) holder.getView(R.id.tv_shop_name)).setText(dataBean.getSku_name());

    }

    @Override
    public int getItemMyCount() {
        // The count tracks the shared list's size, so dataBeans must not be null.
        return dataBeans.size();
    }

    @Override
    public CustomerRecyclerView.MyViewHolder getViewHolder(View itemView) {
        return new CustomerRecyclerView.MyViewHolder(itemView);

    }


}
