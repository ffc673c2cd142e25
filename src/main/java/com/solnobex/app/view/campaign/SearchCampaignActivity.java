/*
 * Lets the user search campaign activities and pages the matches into a refreshable list. The
 * search header hands each entered word to searchTerm, which stores it and starts a refresh.
 * Refresh and load-more both call getActivitySearch, which reads the stored word and the list's
 * paging state. A refresh or initial load replaces the results while load-more appends to them,
 * and tapping a row opens its detail screen by id.
 */
package com.solnobex.app.view.campaign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.ListRefreshState;
import com.solnobex.app.comon.adapter.BaseAdapter;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.request.okhttp.RequestCallback;
import com.solnobex.app.comon.request.okhttp.RequestOK;
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.comon.view.CustomerRecyclerView;
import com.solnobex.app.comon.view.SearchBackGroundView;
import com.solnobex.app.enity.CampaignResultBean;
import com.solnobex.app.enity.PublicActivityBean;
import com.solnobex.app.view.campaign.adapter.CampaignAdapter2;

import java.util.ArrayList;
import java.util.List;

public class SearchCampaignActivity extends BaseActivity{
    @BindView(R.id.custom_recycler_view)
    CustomerRecyclerView customerRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.head_search_view)
    SearchBackGroundView searchBackGroundView;
    private CampaignAdapter2 campaignAdapter;
    private String searchTitle;

    @Override
    public void clickHeadDouble() {
        // Returns the list to its first position; the null check covers a call before the views
        // are bound.
        if (customerRecyclerView != null) {
           customerRecyclerView.scrollToPosition(0,null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before binding, and binding must happen before the init
        // methods, which use the bound views.
        setContentView(R.layout.activity_search_find);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.XKColorWhite));
        initRecycleView();
        initViewBackGroup();
    }

    private void initRecycleView() {
        // Unlike the home list in CampaignFragment2 there is no null placeholder here, so every
        // position is a real item and click positions map straight to data.
        List<CampaignResultBean> resultBeans = new ArrayList<>();
        campaignAdapter = new CampaignAdapter2(resultBeans,this);
        customerRecyclerView.setBackgroundColor(ContextCompat.getColor(this,R.color.XKBgColor));
        customerRecyclerView.setRecyclerViewAdapter(campaignAdapter);
        linearLayoutManager = new LinearLayoutManager(this);
        customerRecyclerView.setLayoutManager(linearLayoutManager);
        customerRecyclerView.setOnRefreshEnable(true);
        // Refresh and load-more share getActivitySearch; the list state read in its response
        // decides between replacing and appending.
        customerRecyclerView.setOnRefreshedListener(new CustomerRecyclerView.RefreshListener() {
            @Override
            public void onRefreshed() {
                getActivitySearch();
            }
        });
        customerRecyclerView.setOnMoreEnable(true);
        customerRecyclerView.setOnMoreListener(new CustomerRecyclerView.MoreListener() {
            @Override
            public void onLoadingMore() {
                getActivitySearch();
            }
        });

        campaignAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CampaignResultBean resultsBean = campaignAdapter.getDataBeans().get(position);
                Intent intent = new Intent(SearchCampaignActivity.this, CampaignDetailActivity.class);
                intent.putExtra(CampaignDetailActivity.CAMPAIGN_ID,String.valueOf(resultsBean.getId()));
                startActivity(intent);
            }
        });
    }

    public void initViewBackGroup() {
        // Registers the callback that receives submitted words, then shows the search history in
        // the header view.
        searchBackGroundView.setSearchWord(new SearchActionCallBack());
        searchBackGroundView.setShowHistory();
    }


    /**
     * Forwards each word the header submits to searchTerm.
     */
    public class SearchActionCallBack implements SearchBackGroundView.SearchWord {

        @Override
        public void searchWord(String word) {
            searchTerm(word);
        }
    }


    /**
     * The query is stored first because getActivitySearch reads searchTitle when the refresh
     * triggers it.
     */
    public void searchTerm(String searchTitle) {
        this.searchTitle = searchTitle;
        // Made visible when a search starts, whatever visibility the layout gave it.
        customerRecyclerView.setVisibility(View.VISIBLE);
        customerRecyclerView.refreshing(false);
    }

    /**
     * 按关键词搜索活动
     */
    public void getActivitySearch() {
        // Pages as the home list does: a refresh starts again at page 1, and load-more asks for the next.
        RequestParams params = new RequestParams();
        params.put("limit", customerRecyclerView.getPageSize());
        params.put("offset", (customerRecyclerView.getPage() - 1) * customerRecyclerView.getPageSize());
        // The stored query is passed as its own argument next to the paging params.
        RequestOK.getActivitySearch(searchTitle, params, new RequestCallback() {
            @Override
            public void onError(Exception e) {
                customerRecyclerView.hideViewMoreOrRefresh();
            }

            @Override
            public void onResponse(String result) {
                PublicActivityBean publicActivityBean = GsonTools.getInstance().jsonToBean(result, PublicActivityBean.class);
                if (publicActivityBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    List<CampaignResultBean> campaignResultBeans = campaignAdapter.getDataBeans();
                    // A new search or pull refresh empties the list in place before the matches
                    // are added, so results of a previous query do not remain.
                    if (customerRecyclerView.getCurrentState() == ListRefreshState.DRAG_REFRESH || customerRecyclerView.getCurrentState() == ListRefreshState.INIT_DATA) {
                        campaignResultBeans.clear();
                        campaignAdapter.notifyDataSetChanged();
                    }
                    customerRecyclerView.setMoreState(publicActivityBean.getResult().getResults());
                    campaignAdapter.insertItem(campaignResultBeans, publicActivityBean.getResult().getResults());
                }
                // Runs whatever the status, as onError does, so the loading indicator always
                // stops.
                customerRecyclerView.hideViewMoreOrRefresh();
            }
        });
    }


}
