/*
 * Shows a paged list of past withdrawals with pull-to-refresh and load-more. onCreate binds views,
 * styles the title, wires the list in initView and loads the first page. Every load, whether
 * initial, pull-to-refresh or load-more, goes through getWithdrawlog, which takes the page number
 * and size from the list view. The list view's current state then decides whether the result
 * replaces the adapter's list or is appended to it.
 */
package com.solnobex.app.view.me;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.ListRefreshState;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.request.okhttp.RequestCallback;
import com.solnobex.app.comon.request.okhttp.RequestOK;
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.comon.view.CTitle;
import com.solnobex.app.comon.view.CustomerRecyclerView;
import com.solnobex.app.enity.CashRecordBean;

import java.util.ArrayList;
import java.util.List;

public class CashRecordActivity extends BaseActivity {
    @BindView(R.id.civ_message)
    CustomerRecyclerView civMessage;
    /**
     * Created in initView before the first request, because getWithdrawlog's callback reads its
     * list.
     */
    private CashRecordAdapter cashRecordAdapter;
    @BindView(R.id.c_title)
    CTitle cTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.XKColorRed));
        ButterKnife.bind(this);
        cTitle.setCustomerTitle("兑现记录");
        cTitle.setTitleBgColor(cTitle.RED_COLOR);
        cTitle.setCTitleTxtColor(cTitle.WHITE_COLOR);
        cTitle.setVisibility(View.VISIBLE);
        initView();
        getWithdrawlog();
    }

    /**
     * Page number and size come from civMessage, which tracks paging itself; this method only
     * forwards them. hideViewMoreOrRefresh runs on error and on every response, so the loading
     * indicator stops even when status_code is not success and nothing is added.
     */
    public void getWithdrawlog() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("page_size", civMessage.getPageSize());
        requestParams.put("page_num", civMessage.getPage());
        RequestOK.getSourcesWithDrawHistory(requestParams, new RequestCallback() {
            @Override
            public void onError(Exception e) {
                civMessage.hideViewMoreOrRefresh();
            }

            @Override
            public void onResponse(String response) {
                CashRecordBean cashRecordBean = GsonTools.getInstance().jsonToBean(response, CashRecordBean.class);
                if (cashRecordBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    List<CashRecordBean.DataBean> dataBeanList = cashRecordAdapter.getMessageDataBeans();
                    // Refresh (1) or initial load (0): replace the list instead of appending
                    if (civMessage.getCurrentState() == ListRefreshState.DRAG_REFRESH
                            || civMessage.getCurrentState() == ListRefreshState.INIT_DATA) {
                        // notifyDataSetChanged right after clear tells the adapter its rows are
                        // gone before insertItem adds the new page.
                        dataBeanList.clear();
                        cashRecordAdapter.notifyDataSetChanged();
                    }
                    // In load-more states the list is kept, so the new page is added after the
                    // rows already shown.
                    cashRecordAdapter.insertItem(dataBeanList, cashRecordBean.getData());
                }
                civMessage.hideViewMoreOrRefresh();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void clickHeadDouble() {
    }

    /**
     * The adapter starts with an empty list that getWithdrawlog later fills. Refresh and load-more
     * both call getWithdrawlog, and the list view's state decides whether the result replaces or
     * extends the data.
     */
    private void initView() {
        cashRecordAdapter = new CashRecordAdapter(new ArrayList<CashRecordBean.DataBean>());
        civMessage.setRecyclerViewAdapter(cashRecordAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        civMessage.setLayoutManager(linearLayoutManager);
        civMessage.setOnRefreshEnable(true);
        civMessage.setOnRefreshedListener(new CustomerRecyclerView.RefreshListener() {
            @Override
            public void onRefreshed() {
                getWithdrawlog();
            }
        });
        civMessage.setOnMoreEnable(true);
        civMessage.setOnMoreListener(new CustomerRecyclerView.MoreListener() {
            @Override
            public void onLoadingMore() {
                getWithdrawlog();
            }
        });
        civMessage.setBackgroundColor(ContextCompat.getColor(this, R.color.XKBgColor));
    }

}
