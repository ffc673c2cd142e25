/*
 * Turns a list of withdrawal records into rows showing serial number, 米粒 amount, review status and
 * request date, with a divider above every row but the first. Row views are registered on the
 * holder when created and fetched by id when bound. The row count always tracks the list passed to
 * the constructor, and getMessageDataBeans hands back that same list.
 */
package com.solnobex.app.view.me;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnobex.app.R;
import com.solnobex.app.comon.adapter.BaseAdapter;
import com.solnobex.app.comon.view.CustomerRecyclerView;
import com.solnobex.app.enity.CashRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CashRecordAdapter extends BaseAdapter<CustomerRecyclerView.MyViewHolder> {
	private List<CashRecordBean.DataBean> dataBeans;


	public CashRecordAdapter(List<CashRecordBean.DataBean> dataBeans) {
		this.dataBeans = dataBeans;
	}

	public List<CashRecordBean.DataBean> getMessageDataBeans() {
		return dataBeans;
	}

	@Override
	public CustomerRecyclerView.MyViewHolder onCreateViewMyHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.adapter_cash_record, parent, false);
		CustomerRecyclerView.MyViewHolder holder = new CustomerRecyclerView.MyViewHolder(view);

		holder.addView(R.id.tv_date);
		holder.addView(R.id.tv_monkey);
		holder.addView(R.id.tv_state);
		holder.addView(R.id.tv_order);
		holder.addView(R.id.rl_line);
		return holder;
	}

	@Override
	public void onBindViewMyHolder(CustomerRecyclerView.MyViewHolder holder, int position) {
		RelativeLayout rlLine = (RelativeLayout) holder.getView(R.id.rl_line);
		CashRecordBean.DataBean dataBean = dataBeans.get(position);
		TextView tv_date = (TextView) holder.getView(R.id.tv_date);
		TextView tv_monkey = (TextView) holder.getView(R.id.tv_monkey);
		tv_monkey.setText("米粒：" + dataBean.getMoney());

		TextView tv_state = (TextView) holder.getView(R.id.tv_state);
		// Empty or "0" shows under review, "1" paid, "2" returned for wrong details, "3"
		// completed; any other value sets no text, so a reused row keeps its previous status.
		if (TextUtils.isEmpty(dataBean.getStatus()) || TextUtils.equals(dataBean.getStatus(), "0"))
			tv_state.setText("状态: 审核中");
		else if (TextUtils.equals(dataBean.getStatus(), "1"))
			tv_state.setText("状态: 已支付");
		else if (TextUtils.equals(dataBean.getStatus(), "2"))
			tv_state.setText("状态: 已退回(信息有误)");
		else if (TextUtils.equals(dataBean.getStatus(), "3"))
			tv_state.setText("状态: 已完成");
		TextView tv_order = (TextView) holder.getView(R.id.tv_order);
		// Without a review time the row shows today's date instead.
		if (TextUtils.isEmpty(dataBean.getReview_time()))
			tv_order.setText("申请日期：" + todayDate());
		else
			tv_order.setText("申请日期：" + timestamp2Date(dataBean.getReview_time()));
		tv_date.setText("流水号：" + dataBean.getWithdraw_no());

		// The first row hides its divider line.
		if (position == 0)
			rlLine.setVisibility(View.GONE);
		else rlLine.setVisibility(View.VISIBLE);
	}

	public static String todayDate() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();
		return format.format(date);
	}

	/**
	 * A 13-character string is read as milliseconds. Anything else is read as whole seconds,
	 * parsed as an int and multiplied by 1000, so "1600000000" becomes 1600000000000 ms. Non-digit
	 * text, or a seconds value beyond int range, makes the parse throw NumberFormatException.
	 */
	public static String timestamp2Date(String timestamp) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		long lt;
		if (timestamp.length() == 13) {
			lt = Long.parseLong(timestamp);
		} else {
			// time is a long, so multiplying by 1000 cannot overflow int.
			long time = Integer.parseInt(timestamp);
			lt = time * 1000;
		}
		Date date = new Date(lt);
		return sdf.format(date);
	}

	@Override
	public int getItemMyCount() {
		return dataBeans.size();
	}

	@Override
	public CustomerRecyclerView.MyViewHolder getViewHolder(View view) {
		return new CustomerRecyclerView.MyViewHolder(view);
	}


}
