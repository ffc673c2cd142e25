/*
 * Shows the user's account: two amounts from the accounting endpoint and two switchable paged
 * lists, order history and withdrawal history, each with its own adapter and CustomerRecyclerView.
 * Refresh and load-more on a list both call the same fetch method. That method reads the page size
 * and number from the list and, depending on the list's current state, either replaces or appends
 * rows. Returning from WithdrawalActivity with RESULT_OK reloads both lists and the amounts.
 * Opening the screen also marks all notices as read.
 */
package com.solnobex.app.view.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.ListRefreshState;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.dialog.CustomDialog;
import com.solnobex.app.comon.request.okhttp.RequestCallback;
import com.solnobex.app.comon.request.okhttp.RequestOK;
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.comon.view.CustomerRecyclerView;
import com.solnobex.app.enity.AccountNewBean;
import com.solnobex.app.enity.OrderChangeBean;
import com.solnobex.app.enity.OrderNewBean;

import java.util.ArrayList;
import java.util.List;

public class MeAccountNewActivity extends BaseActivity {

	/**
	 * Each adapter's getDataBeans list is what its fetch callback clears and appends to.
	 */
	private MyOrderAdapter myOrderAdapter;
	private MyExchangeAdapter myExchangeAdapter;
	@BindView(R.id.tv_order)
	TextView tvOrder;
	@BindView(R.id.v_order)
	View vOrder;
	@BindView(R.id.tv_exchange)
	TextView tvExchange;
	@BindView(R.id.v_exchange)
	View vExchange;
	@BindView(R.id.tv_checkout_amount)
	TextView tvCheckoutAmount;
	@BindView(R.id.tv_exchange_amount)
	TextView tvExchangeAmount;
	@BindView(R.id.custom_recycler_view_exchange)
	CustomerRecyclerView customerRecyclerViewExchange;
	@BindView(R.id.custom_recycler_view)
	CustomerRecyclerView customerRecyclerView;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_account_new);
		ButterKnife.bind(this);
		showStatusBar = true;


		// Both lists are set up before the amount request, and each setup ends by calling
		// refreshing(true) on its list.
		initOrder();
		initExchangeOrder();
		getSourcesAccountingInfo();
		getNoticeMarkAllAsRead();

		// The info icon opens a one-button dialog stating the rule: 米粒 under review become
		// withdrawable only after receipt is confirmed and three days pass without a return.
		findViewById(R.id.rl_checkout_icon).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CustomDialog customDialog = new CustomDialog(MeAccountNewActivity.this);
				customDialog.show();
				customDialog.setDialogNoteVisibility(View.VISIBLE);
				customDialog.setNoteTv("规则说明", CustomDialog.ONE_DIALOG);
				customDialog.setDialogWay(CustomDialog.ONE_DIALOG);
				customDialog.setTvContent("审核中的米粒在收货确认后,\n 3天未退货才可提现");
				customDialog.setBottomValue("知道了");
			}
		});

	}

	/**
	 * Writes the raw cent counts as text with no division, so a balance_cents of 1234 shows
	 * "1234". Errors and non-success codes leave both amounts unchanged.
	 */
	private void getSourcesAccountingInfo() {
		RequestParams requestParams = new RequestParams();
		RequestOK.getSourcesAccountingInfo(requestParams, new RequestCallback() {
			@Override
			public void onError(Exception e) {

			}

			@Override
			public void onResponse(String s) {
				AccountNewBean accountNewBean = GsonTools.getInstance()
						.jsonToBean(s, AccountNewBean.class);
				if (accountNewBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
					int estimate_unrefund_amount_cents = accountNewBean.getResult()
							.getEstimate_unrefund_amount_cents();
					tvCheckoutAmount.setText(String.valueOf(estimate_unrefund_amount_cents));
					int balance_cents = accountNewBean.getResult().getBalance_cents();
					tvExchangeAmount.setText(String.valueOf(balance_cents));
				}
			}
		});
	}

	@OnClick({R.id.iv_close, R.id.tv_click_exchange, R.id.ll_order, R.id.ll_exchange})
	public void clickView(View view) {
		if (view.getId() == R.id.iv_close) {
			// Closing finishes without setting a result.
			finish();
		} else if (view.getId() == R.id.tv_click_exchange) {
			Intent intent = new Intent(this, WithdrawalActivity.class);
			// Request code 1001 is not checked in onActivityResult; only the result code is.
			startActivityForResult(intent, 1001);
		} else if (view.getId() == R.id.ll_exchange) {
			// Switching tabs sets the hidden tab's indicator to INVISIBLE, which keeps its layout
			// space, while the hidden list goes GONE.
			tvExchange.setTextColor(ContextCompat.getColor(this, R.color.XKColorRed));
			vExchange.setVisibility(View.VISIBLE);
			vOrder.setVisibility(View.INVISIBLE);
			tvOrder.setTextColor(ContextCompat.getColor(this, R.color.XKColorBlack3));
			customerRecyclerView.setVisibility(View.GONE);
			customerRecyclerViewExchange.setVisibility(View.VISIBLE);
			// bringToFront raises the shown list above its siblings in the parent's drawing order.
			customerRecyclerViewExchange.bringToFront();
		} else if (view.getId() == R.id.ll_order) {
			vOrder.setVisibility(View.VISIBLE);
			tvOrder.setTextColor(ContextCompat.getColor(this, R.color.XKColorRed));
			tvExchange.setTextColor(ContextCompat.getColor(this, R.color.XKColorBlack3));
			vExchange.setVisibility(View.INVISIBLE);
			customerRecyclerViewExchange.setVisibility(View.GONE);
			customerRecyclerView.setVisibility(View.VISIBLE);
			customerRecyclerView.bringToFront();
		}
	}

	/**
	 * Starts from an empty list; refresh and load-more share getSourcesWithDrawHistory, which
	 * tells them apart by the list's state.
	 */
	private void initExchangeOrder() {
		List<OrderChangeBean.ResultBean> dataBeans = new ArrayList<>();
		myExchangeAdapter = new MyExchangeAdapter(dataBeans, this);
		customerRecyclerViewExchange.setRecyclerViewAdapter(myExchangeAdapter);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		customerRecyclerViewExchange.setLayoutManager(linearLayoutManager);
		customerRecyclerViewExchange.setOnRefreshEnable(true);
		customerRecyclerViewExchange.setOnRefreshedListener(new CustomerRecyclerView.RefreshListener() {
			@Override
			public void onRefreshed() {
				getSourcesWithDrawHistory();
			}
		});
		customerRecyclerViewExchange.setOnMoreEnable(true);
		customerRecyclerViewExchange.setOnMoreListener(new CustomerRecyclerView.MoreListener() {
			@Override
			public void onLoadingMore() {
				getSourcesWithDrawHistory();
			}
		});
		customerRecyclerViewExchange.refreshing(true);
	}

	/**
	 * Marks all notices read; the response and any error are ignored.
	 */
	private void getNoticeMarkAllAsRead() {
		RequestOK.getNoticeMarkAllAsRead(new RequestCallback() {
			@Override
			public void onError(Exception e) {

			}

			@Override
			public void onResponse(String s) {

			}
		});
	}

	private void initOrder() {
		List<OrderNewBean.ResultBean> dataBeans = new ArrayList<>();
		myOrderAdapter = new MyOrderAdapter(dataBeans, this);
		customerRecyclerView.setRecyclerViewAdapter(myOrderAdapter);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		customerRecyclerView.setLayoutManager(linearLayoutManager);
		customerRecyclerView.setOnRefreshEnable(true);
		customerRecyclerView.setOnRefreshedListener(new CustomerRecyclerView.RefreshListener() {
			@Override
			public void onRefreshed() {
				getSourcesOrderHistory();
			}
		});
		customerRecyclerView.setOnMoreEnable(true);
		customerRecyclerView.setOnMoreListener(new CustomerRecyclerView.MoreListener() {
			@Override
			public void onLoadingMore() {
				getSourcesOrderHistory();
			}
		});
		customerRecyclerView.refreshing(true);
	}

	private void getSourcesWithDrawHistory() {
		// A refresh asks for page 1, load-more for the next page of the list's counter.
		RequestParams requestParams = new RequestParams();
		requestParams.put("page_size", customerRecyclerViewExchange.getPageSize());
		requestParams.put("page_num", customerRecyclerViewExchange.getPage());
		RequestOK.getSourcesWithDrawHistory(requestParams, new RequestCallback() {
			@Override
			public void onError(Exception e) {
				customerRecyclerViewExchange.hideViewMoreOrRefresh();
			}

			@Override
			public void onResponse(String s) {
				OrderChangeBean orderChangeBean = GsonTools.getInstance()
						.jsonToBean(s, OrderChangeBean.class);
				if (orderChangeBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
					// 2.1清除列表
					List<OrderChangeBean.ResultBean> resultBeans = myExchangeAdapter.getDataBeans();
					// A drag refresh or the initial load drops the old rows before the new page is
					// added; load-more keeps them, so the page is appended.
					if (customerRecyclerViewExchange.getCurrentState() == ListRefreshState.DRAG_REFRESH ||
							customerRecyclerViewExchange.getCurrentState() == ListRefreshState.INIT_DATA) {
						resultBeans.clear();
						myExchangeAdapter.notifyDataSetChanged();
					}
					// 2.2赋值最新的size
					customerRecyclerViewExchange.setMoreState(orderChangeBean.getResult());

					// insertItem receives the adapter's own list plus the new page results.
					myExchangeAdapter.insertItem(resultBeans, orderChangeBean.getResult());
				}
				// Runs after both success and non-success codes, so the refresh or load-more
				// indicator is hidden once any response arrives.
				customerRecyclerViewExchange.hideViewMoreOrRefresh();
			}
		});
	}

	private void getSourcesOrderHistory() {
		// A refresh asks for page 1, load-more for the next page of the list's counter.
		RequestParams requestParams = new RequestParams();
		requestParams.put("page_size", customerRecyclerView.getPageSize());
		requestParams.put("page_num", customerRecyclerView.getPage());
		RequestOK.getSourcesOrderHistory(requestParams, new RequestCallback() {
			@Override
			public void onError(Exception e) {
				// A network error only hides the indicator; the current rows stay.
				customerRecyclerView.hideViewMoreOrRefresh();
			}

			@Override
			public void onResponse(String s) {
				OrderNewBean orderNewBean = GsonTools.getInstance()
						.jsonToBean(s, OrderNewBean.class);
				if (orderNewBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {

					// 2.1清除列表
					List<OrderNewBean.ResultBean> resultBeans = myOrderAdapter.getDataBeans();
					// Same replace-or-append rule as the withdrawal list.
					if (customerRecyclerView.getCurrentState() == ListRefreshState.DRAG_REFRESH ||
							customerRecyclerView.getCurrentState() == ListRefreshState.INIT_DATA) {
						resultBeans.clear();
						myOrderAdapter.notifyDataSetChanged();
					}
					// 2.2赋值最新的size
					customerRecyclerView.setMoreState(orderNewBean.getResult());

					myOrderAdapter.insertItem(resultBeans, orderNewBean.getResult());
				}
				// Hidden for every response, successful or not.
				customerRecyclerView.hideViewMoreOrRefresh();
			}
		});
	}

	@Override
	public void clickHeadDouble() {
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any child screen returning RESULT_OK, not only request 1001, triggers a reload of both
		// lists and the amounts.
		if (resultCode == Activity.RESULT_OK){
			customerRecyclerView.refreshing(true);
			customerRecyclerViewExchange.refreshing(true);
			getSourcesAccountingInfo();
		}

	}
}
