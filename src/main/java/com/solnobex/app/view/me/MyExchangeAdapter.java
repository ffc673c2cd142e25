/*
 * Feeds a CustomerRecyclerView list with one row per OrderChangeBean.ResultBean, showing an
 * amount, a transaction id and a date. The list is kept by reference, and getDataBeans returns
 * that same list. Changes callers make to it are what the adapter shows on its next bind or count.
 * Row holders register their text view ids on creation, so that binding can fetch them by id.
 */
package com.solnobex.app.view.me;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnobex.app.R;
import com.solnobex.app.comon.adapter.BaseAdapter;
import com.solnobex.app.comon.view.CustomerRecyclerView;
import com.solnobex.app.enity.OrderChangeBean;

import java.util.List;

public class MyExchangeAdapter extends BaseAdapter<CustomerRecyclerView.MyViewHolder> {

    private List<OrderChangeBean.ResultBean> dataBeans;
    private Activity activity;

    public MyExchangeAdapter(List<OrderChangeBean.ResultBean> dataBeans, Activity activity) {
        this.activity = activity;
        this.dataBeans = dataBeans;

    }

    public List<OrderChangeBean.ResultBean> getDataBeans() {
        return dataBeans;
    }

    @Override
    public CustomerRecyclerView.MyViewHolder onCreateViewMyHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_exchange_info, parent, false);
        CustomerRecyclerView.MyViewHolder vh = new CustomerRecyclerView.MyViewHolder(view);
        // Only ids registered here can be fetched later through holder.getView in
        // onBindViewMyHolder.
        vh.addView(R.id.tv_account_mili);
        vh.addView(R.id.tv_order_number);
        vh.addView(R.id.tv_date);
        return vh;
    }

    @Override
    public void onBindViewMyHolder(CustomerRecyclerView.MyViewHolder holder, int position) {
        TextView tvAccountMili = (TextView) holder.getView(R.id.tv_account_mili);
        TextView tvOrderNumber = (TextView) holder.getView(R.id.tv_order_number);
        TextView tvDate = (TextView) holder.getView(R.id.tv_date);
        OrderChangeBean.ResultBean dataBean = dataBeans.get(position);
        // The amount_cents value is shown as an unscaled number followed by a unit suffix.
        tvAccountMili.setText(": " + dataBean.getAmount_cents() + "米粒");
        tvOrderNumber.setText(dataBean.getAlipay_transaction_id());
        String created_at = dataBean.getCreated_at();
        // created_at must be non-null here, because length() is called on it. A string of ten or
        // more characters is cut to its first ten, with any 'T' in them replaced by a space. A
        // shorter string is shown whole.
        if (created_at.length() >= 10) {
            tvDate.setText(created_at.substring(0, 10).replace("T", " "));
        } else {
            tvDate.setText(created_at);
        }
    }

    @Override
    public int getItemMyCount() {
        // The count follows the shared list's current size, so dataBeans must not be null.
        return dataBeans.size();
    }

    @Override
    public CustomerRecyclerView.MyViewHolder getViewHolder(View itemView) {
        return new CustomerRecyclerView.MyViewHolder(itemView);

    }


}
