/*
 * Shows a refreshable, pageable list of campaign entries whose source depends on the hosting
 * activity. On HomePageActivity the fragment shows a header with a search action and a second
 * action, keeps a null placeholder at position 0, and pages public activities by offset, fetching
 * the banner pictures on each refresh. Any other host hides the header and pages an article list
 * by page number. initView wires the adapter and the refresh and load-more listeners. Both loaders
 * then follow one pattern: a refresh or initial load empties the adapter's list in place, a
 * load-more appends to it, and the loading indicator is hidden on every outcome.
 */
package com.solnobex.app.view.campaign;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnobex.app.HomePageActivity;
import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.DensityUtils;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.ListRefreshState;
import com.solnobex.app.comon.adapter.BaseAdapter;
import com.solnobex.app.comon.adapter.BaseFragment;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.request.okhttp.RequestCallback;
import com.solnobex.app.comon.request.okhttp.RequestOK;
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.comon.view.CTitle;
import com.solnobex.app.comon.view.CustomerRecyclerView;
import com.solnobex.app.enity.CampaignFollowBean;
import com.solnobex.app.enity.CampaignResultBean;
import com.solnobex.app.enity.CarouselPicturesBean;
import com.solnobex.app.enity.PublicActivityBean;
import com.solnobex.app.view.campaign.adapter.CampaignAdapter2;
import com.solnobex.app.view.me.MeiTuanActivity;

import java.util.ArrayList;
import java.util.List;

public class CampaignFragment2 extends BaseFragment{
    @BindView(R.id.customer_recycler)
    CustomerRecyclerView customerRecyclerView;
    /**
     * Inflated once and then reused, so a recreated view returns the same hierarchy, bindings and
     * adapter.
     */
    private View parentView;
    private LinearLayoutManager linearLayoutManager;
    private BaseActivity baseActivity;
    private CampaignAdapter2 campaignAdapter;
    private String tag = "trendFragment";
    @BindView(R.id.c_title)
    CTitle cTitle;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds and starts loading; later calls skip all of it and
        // return the cached view.
        if (parentView == null){
            parentView = inflater.inflate(R.layout.fragment_campaign2, container,false);
            ButterKnife.bind(this,parentView);
            baseActivity = (BaseActivity) getActivity();
            initView();
            // Runs after initView so the adapter and refresh listener already exist when the first
            // refresh begins.
            customerRecyclerView.refreshing(true);
        }
        return parentView;
    }


    /**
     * Chooses the loader by comparing the host activity's class name: the home page gets the
     * offset-paged public list, and every other host gets the page-numbered article list.
     */
    public void initDataQuest(){
        if (TextUtils.equals(getActivity().getClass().getName(), HomePageActivity.class.getName())) {
            getIndexActivity();
        } else {
            getArticleMyList();
        }
    }



    private void initView() {
        if (TextUtils.equals(getActivity().getClass().getName(), HomePageActivity.class.getName())) {
            // The home header gets a fixed title, white text and a left action that opens the
            // campaign search screen.
            cTitle.setCustomerTitle("精选");
            cTitle.setCTitleTxtColor(cTitle.WHITE_COLOR);
            cTitle.setVisibility(View.VISIBLE);
            cTitle.setTextLeft(getString(R.string.XKIconSearch), true);
            cTitle.setOnBackBtnClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), SearchCampaignActivity.class);
                    startActivity(intent);
                }
            });

            // The right slot is widened to 116 dp, converted to pixels for the current density,
            // and its existing children are removed so the inflated view becomes its only content.
            RelativeLayout rlRight = cTitle.getRlRight();
            RelativeLayout.LayoutParams rightLayoutParams = (RelativeLayout.LayoutParams) rlRight.getLayoutParams();
            rightLayoutParams.width = DensityUtils.dp2px(116);
            rlRight.setLayoutParams(rightLayoutParams);
            rlRight.removeAllViews();

            // Inflated without a parent, so the layout's root layout_ attributes are not applied
            // and the view takes the slot's default layout params when added.
            View mView = LayoutInflater.from(getContext()).inflate(R.layout.right_text, null);
            ImageView ivMeiTuanIcon = mView.findViewById(R.id.iv_meituan_icon);
            ivMeiTuanIcon.setImageResource(R.mipmap.mei_tuan_wai_mai_whilte_icon);
            rlRight.addView(mView);

            // The listener sits on the whole widened slot, not the inner image, so a tap anywhere
            // in it opens the next screen.
            rlRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), MeiTuanActivity.class);
                    startActivity(intent);

                }
            });

            cTitle.setVisibility(View.VISIBLE);
        } else {
            // Any other host hides the header entirely.
            cTitle.setVisibility(View.GONE);
        }

        List<CampaignResultBean> resultBeans = new ArrayList<>();

        // On the home page a null entry reserves position 0 before any data arrives; item clicks
        // skip it, and getIndexActivity puts it back after each reset.
        if (TextUtils.equals(getActivity().getClass().getName(), HomePageActivity.class.getName())) {
            resultBeans.add(null);
        }

        campaignAdapter = new CampaignAdapter2(resultBeans,getActivity());
        customerRecyclerView.setRecyclerViewAdapter(campaignAdapter);
        linearLayoutManager = new LinearLayoutManager(getContext());
        customerRecyclerView.setLayoutManager(linearLayoutManager);
        customerRecyclerView.setOnRefreshEnable(true);
        // Pull-to-refresh and load-more reach the same loaders; the list state read inside each
        // response decides whether the page replaces or extends the data.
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
                if (TextUtils.equals(getActivity().getClass().getName(), HomePageActivity.class.getName())) {
                    getIndexActivity();
                } else {
                    getArticleMyList();
                }
            }
        });

        campaignAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 0 is the null placeholder on the home page, so it is ignored there; in
                // CampaignActivity the list has no placeholder, so every position, 0 included,
                // opens CampaignDetailActivity with the item's id as a string.
                if (position > 0 || TextUtils.equals(getActivity().getClass().getName(), CampaignActivity.class.getName())) {
                    CampaignResultBean resultsBean = campaignAdapter.getDataBeans().get(position);
                    Intent intent = new Intent(getActivity(), CampaignDetailActivity.class);
                    if (TextUtils.equals(getActivity().getClass().getName(), CampaignActivity.class.getName())) {
                        intent.putExtra(CampaignDetailActivity.CAMPAIGN_ID,String.valueOf(resultsBean.getId()));
                    } else {
                        intent.putExtra(CampaignDetailActivity.CAMPAIGN_ID,String.valueOf(resultsBean.getId()));
                    }
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 活动推荐轮播图
     */
    public void getActivityPicture() {
        RequestParams params = new RequestParams();
        RequestOK.getActivityPicture(params, new RequestCallback() {
            @Override
            public void onResponse(String result) {
                // Only a success status updates the banner; any other status or an error leaves
                // the current banner as it is.
                CarouselPicturesBean carouselPicturesBean = GsonTools.getInstance().jsonToBean(result, CarouselPicturesBean.class);
                if (carouselPicturesBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    campaignAdapter.setCampaignBanner(carouselPicturesBean.getResult().getResults());
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }


    /**
     * Loads one page of the article list for hosts other than the home page, passing the list's
     * page size and page number as they are, without the offset conversion the home list uses.
     */
    public void getArticleMyList() {
        RequestParams params = new RequestParams();
        params.put("page_size",customerRecyclerView.getPageSize());
        params.put("page_num",customerRecyclerView.getPage());
        RequestOK.getArticleMyList(params, new RequestCallback() {
            @Override
            public void onResponse(String result) {
                CampaignFollowBean campaignFollowBean = GsonTools.getInstance().jsonToBean(result, CampaignFollowBean.class);
                if (campaignFollowBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    List<CampaignResultBean> campaignResultBeans = campaignAdapter.getDataBeans();
                    // A drag refresh or the initial load starts over: the shared list is emptied
                    // in place and the adapter is told at once, so the new page is not appended to
                    // stale rows.
                    if (customerRecyclerView.getCurrentState() == ListRefreshState.DRAG_REFRESH || customerRecyclerView.getCurrentState() == ListRefreshState.INIT_DATA) {
                        campaignResultBeans.clear();
                        campaignAdapter.notifyDataSetChanged();
                    }
                    // setMoreState sees only this response's page; insertItem then appends it to
                    // the same list object the adapter already holds.
                    customerRecyclerView.setMoreState(campaignFollowBean.getResult());
                    campaignAdapter.insertItem(campaignResultBeans, campaignFollowBean.getResult());
                }
                // Reached whatever the status, and onError does the same, so the loading indicator
                // stops on every outcome.
                customerRecyclerView.hideViewMoreOrRefresh();
            }

            @Override
            public void onError(Exception e) {
                customerRecyclerView.hideViewMoreOrRefresh();
            }
        });
    }


    /**
     * Pages the public list by offset: with page 3 and a page size of 10 it asks for limit 10 and
     * offset (3 - 1) * 10 = 20, so page 1 starts at offset 0.
     */
    public void getIndexActivity() {
        RequestParams params = new RequestParams();
        params.put("limit",customerRecyclerView.getPageSize());
        params.put("offset",(customerRecyclerView.getPage() - 1) * customerRecyclerView.getPageSize());
        RequestOK.getListPublicActivities(params, new RequestCallback() {
            @Override
            public void onResponse(String result) {
                PublicActivityBean publicActivityBean = GsonTools.getInstance().jsonToBean(result, PublicActivityBean.class);
                if (publicActivityBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    List<CampaignResultBean> campaignResultBeans = campaignAdapter.getDataBeans();
                    // On refresh or initial load the list is reset and the null placeholder put
                    // back before the new rows, which keeps real items from position 1 on; the
                    // banner is fetched again only here, so load-more does not reload it.
                    if (customerRecyclerView.getCurrentState() == ListRefreshState.DRAG_REFRESH || customerRecyclerView.getCurrentState() == ListRefreshState.INIT_DATA) {
                        campaignResultBeans.clear();
                        campaignAdapter.notifyDataSetChanged();
                        campaignResultBeans.add(null);
                        getActivityPicture();
                    }
                    customerRecyclerView.setMoreState(publicActivityBean.getResult().getResults());
                    campaignAdapter.insertItem(campaignResultBeans,publicActivityBean.getResult().getResults());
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
    public void onDestroy() {
        super.onDestroy();
    }
}
