/*
 * Shows a refreshable, pageable list of campaign items whose content depends on which activity
 * hosts it, found by comparing class names. Under HomePageActivity it shows a title bar with
 * search and message buttons, and keeps a null header at index 0 for the banner. That host loads
 * activities plus the carousel. Any other host hides the title and loads favourites.
 * Pull-to-refresh clears and reloads the list, load-more appends to it, and each onResume checks
 * unread messages to show or hide the title's right marker. The inflated view is cached, so
 * returning to the fragment reuses the same list and adapter.
 */
package com.solnobex.app.view.campaign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnobex.app.HomePageActivity;
import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.ListRefreshState;
import com.solnobex.app.comon.Print;
import com.solnobex.app.comon.adapter.BaseAdapter;
import com.solnobex.app.comon.adapter.BaseFragment;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.request.okhttp.RequestCallback;
import com.solnobex.app.comon.request.okhttp.RequestOK;
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.comon.view.CTitle;
import com.solnobex.app.comon.view.CustomerRecyclerView;
import com.solnobex.app.enity.ActivtyBean;
import com.solnobex.app.enity.CampaignBanner;
import com.solnobex.app.enity.DataBean;
import com.solnobex.app.enity.IndexUnReadMsg;
import com.solnobex.app.view.campaign.adapter.CampaignAdapter;
import com.solnobex.app.view.message.MessageActivity;

import java.util.ArrayList;
import java.util.List;

public class CampaignFragment extends BaseFragment {

    /**
     * Cached root view, so onCreateView inflates, binds and starts loading only once per fragment
     * instance.
     */
    private View parentView;
    @BindView(R.id.customer_recycler)
    CustomerRecyclerView customerRecyclerView;
    @BindView(R.id.c_title)
    CTitle cTitle;
    private String tag = "trendFragment";
    private CampaignAdapter campaignAdapter;
    private LinearLayoutManager linearLayoutManager;
    private BaseActivity baseActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (parentView == null) {
            parentView = inflater.inflate(R.layout.fragment_campaign, container, false);
            ButterKnife.bind(this, parentView);
            // The cast throws ClassCastException if the host is not a BaseActivity.
            baseActivity = (BaseActivity) getActivity();
            initView();
            // Puts the list into its refreshing state on first creation.
            customerRecyclerView.refreshing(true);
        }
        return parentView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        saveData();
    }

    public void initDataQuest() {
        // Compares exact class names, so a subclass of HomePageActivity takes the favourites
        // branch.
        if (TextUtils.equals(getActivity().getClass().getName(), HomePageActivity.class.getName())) {
            getIndexActivity();
            getIndexCarousel();
        } else {
            getMyFavortite();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the message marker reflects messages read in MessageActivity.
        getApiIndexUnReadMsg();
    }

    public void getApiIndexUnReadMsg() {
        RequestOK.getApiIndexUnReadMsg(new RequestCallback() {
            @Override
            public void onResponse(String s) {
                Print.e("response", s);
                IndexUnReadMsg unReadMsg = GsonTools.getInstance().jsonToBean(s, IndexUnReadMsg.class);
                if (TextUtils.equals(unReadMsg.code, CommonConfig.SERVER_SUCCESS)) {
                    // Any unread entry shows the right-side marker and an empty list hides it. A
                    // failure code or network error leaves it unchanged.
                    if (unReadMsg.getData().size() > 0) {
                        cTitle.setShowRightPosition(View.VISIBLE);
                    } else {
                        cTitle.setShowRightPosition(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }


    public void getMyFavortite() {
        RequestParams params = new RequestParams();
        // Paging values come from the recycler view, which tracks the current page for refresh and
        // load-more.
        params.put("page_size", customerRecyclerView.getPageSize());
        params.put("page_num", customerRecyclerView.getPage());
        RequestOK.getMyFavortite(params, new RequestCallback() {
            @Override
            public void onResponse(String s) {
                ActivtyBean bean = GsonTools.getInstance().jsonToBean(s, ActivtyBean.class);
                if (TextUtils.equals(bean.code, CommonConfig.SERVER_SUCCESS)) {
                    List dataBeans = campaignAdapter.getDataBeans();
                    // An initial load or pull-to-refresh replaces the list. Any other state, such
                    // as load-more, appends to it.
                    if (customerRecyclerView.getCurrentState() == ListRefreshState.DRAG_REFRESH
                            || customerRecyclerView.getCurrentState() == ListRefreshState.INIT_DATA) {
                        dataBeans.clear();
                        campaignAdapter.notifyDataSetChanged();
                    }
                    campaignAdapter.insertItem(dataBeans, bean.getData());
                }
                // Runs for any server code so the refresh or load-more indicator stops; onError
                // stops it too.
                customerRecyclerView.hideViewMoreOrRefresh();
            }

            @Override
            public void onError(Exception e) {
                customerRecyclerView.hideViewMoreOrRefresh();
            }
        });
    }

    public void getIndexCarousel() {
        RequestParams params = new RequestParams();
        params.put("num", "6");
        RequestOK.getIndexCarousel(params, new RequestCallback() {
            @Override
            public void onResponse(String s) {
                Print.e("response", s);
                // The banner lives in the adapter separately from the item list, so refreshing
                // items does not clear it.
                CampaignBanner bean = GsonTools.getInstance().jsonToBean(s, CampaignBanner.class);
                if (TextUtils.equals(bean.code, CommonConfig.SERVER_SUCCESS)) {
                    campaignAdapter.setCampaignBanner(bean.getData());
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    public void getIndexActivity() {
        RequestParams params = new RequestParams();
        params.put("page_size", customerRecyclerView.getPageSize());
        params.put("page_num", customerRecyclerView.getPage());
        RequestOK.getIndexActivity(params, new RequestCallback() {
            @Override
            public void onResponse(String s) {
                ActivtyBean bean = GsonTools.getInstance().jsonToBean(s, ActivtyBean.class);
                if (TextUtils.equals(bean.code, CommonConfig.SERVER_SUCCESS)) {
                    List dataBeans = campaignAdapter.getDataBeans();
                    if (customerRecyclerView.getCurrentState() == ListRefreshState.DRAG_REFRESH
                            || customerRecyclerView.getCurrentState() == ListRefreshState.INIT_DATA) {
                        dataBeans.clear();
                        campaignAdapter.notifyDataSetChanged();
                        // Puts back the header placeholder that initView created for this host.
                        // After a refresh the list reads [null, item1, item2, …].
                        dataBeans.add(null);
                    }
                    campaignAdapter.insertItem(dataBeans, bean.getData());
                }
                customerRecyclerView.hideViewMoreOrRefresh();
            }

            @Override
            public void onError(Exception e) {
                customerRecyclerView.hideViewMoreOrRefresh();
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    private void initView() {
        // The title bar is set up only under HomePageActivity. Its left button opens search and
        // its right button opens messages.
        if (TextUtils.equals(getActivity().getClass().getName(), HomePageActivity.class.getName())) {
            cTitle.setCustomerTitle("精选");
            cTitle.setTitleBgColor(cTitle.RED_COLOR);
            cTitle.setCTitleTxtColor(cTitle.WHITE_COLOR);
            cTitle.setVisibility(View.VISIBLE);
            cTitle.setTextLeft(getString(R.string.XKIconSearch), true);
            cTitle.setOnBackBtnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SearchCampaignActivity.class);
                    startActivity(intent);
                }
            });
            cTitle.setTextRight(getString(R.string.XKIconMessage), true);
            cTitle.setRightOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MessageActivity.class);
                    startActivity(intent);
                }
            });
            cTitle.setVisibility(View.VISIBLE);
        } else {
            cTitle.setVisibility(View.GONE);
        }
        List<DataBean> dataBeans = new ArrayList<>();
        if (TextUtils.equals(getActivity().getClass().getName(), HomePageActivity.class.getName())) {
            // Placeholder at index 0 that the adapter uses as the banner row. The click handler
            // skips it.
            dataBeans.add(null);
        }
        campaignAdapter = new CampaignAdapter(dataBeans, getActivity());
        customerRecyclerView.setRecyclerViewAdapter(campaignAdapter);
        linearLayoutManager = new LinearLayoutManager(getContext());
        customerRecyclerView.setLayoutManager(linearLayoutManager);
        customerRecyclerView.setOnRefreshEnable(true);
        customerRecyclerView.setOnRefreshedListener(new CustomerRecyclerView.RefreshListener() {
            @Override
            public void onRefreshed() {
                initDataQuest();
            }
        });
        customerRecyclerView.setOnMoreEnable(true);
        customerRecyclerView.setOnMoreListener(new CustomerRecyclerView.MoreListener() {
            @Override
            public void onLoadingMore() {
                // Load-more fetches only the next page of items. The carousel is reloaded only by
                // initDataQuest.
                if (TextUtils.equals(getActivity().getClass().getName(), HomePageActivity.class.getName())) {
                    getIndexActivity();
                } else {
                    getMyFavortite();
                }
            }

        });
        campaignAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 0 opens details only when the host is CampaignActivity. In
                // HomePageActivity index 0 is the null header.
                if (position > 0 || TextUtils.equals(getActivity().getClass().getName(), CampaignActivity.class.getName())) {
                    DataBean dataBean = campaignAdapter.getDataBeans().get(position);
                    Intent intent = new Intent(getActivity(), CampaignDetailActivity.class);
                    // Under CampaignActivity the item's product id is sent. Other hosts send the
                    // item's own id.
                    if (TextUtils.equals(getActivity().getClass().getName(), CampaignActivity.class.getName())) {
                        intent.putExtra(CampaignDetailActivity.CAMPAIGN_ID, dataBean.getProduct_id());
                    } else {
                        intent.putExtra(CampaignDetailActivity.CAMPAIGN_ID, dataBean.getId());
                    }
                    intent.putExtra(CampaignDetailActivity.CAMPAIGN_STATE, dataBean.getState_txt());
                    startActivity(intent);
                }
            }
        });
    }

    public void saveData() {
    }

}
