/*
 * Shows the friend list tab: a header row for new friend requests, followed by the user's friends
 * as fetched from the server. The view is inflated once and then reused. Loading starts from
 * initData once the view is prepared and visible, or from the base class's lazyLoad. Each reply
 * updates the adapter's list, shows or hides the empty view, turns pull-to-refresh on or off, and
 * stops the refresh indicator. A separate request fetches the unread friend request count on every
 * resume and every refresh, and a child screen that returns RESULT_OK starts a refresh.
 */
package com.solnobex.app.view.friend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnobex.app.HomePageActivity;
import com.solnobex.app.R;
import com.solnobex.app.comon.EventBusTool;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.ListRefreshState;
import com.solnobex.app.comon.adapter.BaseAdapter;
import com.solnobex.app.comon.adapter.LazyBaseFragment;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.request.okhttp.RequestCallback;
import com.solnobex.app.comon.request.okhttp.RequestOK;
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.comon.view.CTitle;
import com.solnobex.app.comon.view.CustomerRecyclerView;
import com.solnobex.app.comon.view.EmptyDataView;
import com.solnobex.app.enity.UnReadMessage;
import com.solnobex.app.enity.UserNewBean;
import com.solnobex.app.view.friend.adapter.FriendAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FriendFragment extends LazyBaseFragment {
    /**
     * The view tree is inflated once and kept. Later onCreateView calls return the same tree
     * without binding, registering or loading again.
     */
    private View parentView;
    @BindView(R.id.c_title)
    CTitle cTitle;
    @BindView(R.id.customer_recycler)
    CustomerRecyclerView customerRecyclerView;
    @BindView(R.id.ev_empty)
    EmptyDataView evEmpty;
    private HomePageActivity baseActivity;
    /**
     * This becomes true only after the views are bound and the adapter exists, so initData never
     * requests data before there is a list to fill.
     */
    private boolean isPrepared;
    private FriendAdapter friendAdapter;

    @Override
    public void initData() {
        // isVisible comes from the base class. If either flag is false, nothing is loaded here,
        // and loading is left to lazyLoad.
        if (isPrepared && isVisible) {
            initDataQuest();
        }
    }

    @Override
    protected void lazyLoad() {
        initDataQuest();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (parentView == null) {
            parentView = inflater.inflate(R.layout.fragment_friend, container, false);
            ButterKnife.bind(this, parentView);
            initView();
            // The host must be HomePageActivity, or this cast throws ClassCastException. It is set
            // before initData so that initDataQuest's null check passes on this first load.
            baseActivity = (HomePageActivity) getActivity();
            isPrepared = true;
            initData();
            // The fragment is registered once, together with the view. The matching unregister is
            // in onDestroy.
            EventBus.getDefault().register(this);
        }
        return parentView;
    }

    @Subscribe
    public void eventBus(String result) {
        // Only the FRIEND_REFRESHED string acts. Every other String posted on the default bus is
        // ignored.
        if (TextUtils.equals(EventBusTool.FRIEND_REFRESHED, result)) {
            customerRecyclerView.refreshing(false);
        }
    }

    public void refreshingAdapter() {
        customerRecyclerView.refreshing(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the unread count is requested again whenever the user
        // comes back from a child screen.
        getFriendUnReadRequestCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        saveData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initView() {

        cTitle.setCustomerTitle("好友");
        cTitle.setTitleBgColor(cTitle.RED_COLOR);
        cTitle.setCTitleRightTxt(cTitle.RED_COLOR);
        cTitle.setVisibility(View.VISIBLE);
        cTitle.setVisibility(View.VISIBLE);
        cTitle.setTextRight("添加好友", false);
        cTitle.setTextLeft("", false);
        cTitle.setOnBackBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        cTitle.setRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchFriendActivity.class);
                startActivity(intent);
            }
        });
        // The list always starts with a null placeholder at index 0 for the header row, so real
        // friends begin at index 1.
        List<UserNewBean.ResultsBean> results = new ArrayList<>();
        results.add(null);
        friendAdapter = new FriendAdapter(results, getActivity());
        customerRecyclerView.setRecyclerViewAdapter(friendAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        customerRecyclerView.setLayoutManager(manager);
        // Pull-to-refresh stays off until a reply brings at least one friend. Load-more is also
        // turned off, so no paging is requested.
        customerRecyclerView.setOnRefreshEnable(false);
        customerRecyclerView.setOnRefreshedListener(new CustomerRecyclerView.RefreshListener() {
            @Override
            public void onRefreshed() {
                // A manual pull refreshes the list and the unread count together.
                initDataQuest();
                getFriendUnReadRequestCount();
            }
        });
        customerRecyclerView.setOnMoreEnable(false);
        customerRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.XKBgColor));
        friendAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 0 is the header placeholder and opens the new friend requests screen.
                // Any other position passes that friend, serialized to JSON, to
                // FriendDetailActivity.
                if (position == 0) {
                    Intent intent = new Intent(getActivity(), NewFriendActivity.class);
                    startActivityForResult(intent, 0);
                }else {
                    UserNewBean.ResultsBean resultsBean = friendAdapter.getResultBeans().get(position);
                    Intent intent = new Intent(getActivity(), FriendDetailActivity.class);
                    String json = GsonTools.getInstance().beanToJson(resultsBean);
                    intent.putExtra(FriendDetailActivity.DATA_JSON, json);
                    // Both launches use request code 0. onActivityResult checks only the result
                    // code, so this shared code does not matter.
                    startActivityForResult(intent, 0);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child that returns RESULT_OK starts a refresh; FriendDetailActivity does this after
        // removing a friend. A cancelled or plain back return leaves the list untouched.
        if (resultCode == Activity.RESULT_OK) {
            customerRecyclerView.refreshing(true);
        }
    }

    public void initDataQuest() {
        // A null baseActivity means onCreateView has not prepared the fragment yet. A lazyLoad
        // arriving that early sends no request.
        if (baseActivity == null) {
            return;
        }
        RequestParams requestParams = new RequestParams();
        RequestOK.getFriendUsers(requestParams, new RequestCallback() {
            @Override
            public void onError(Exception e) {
                customerRecyclerView.hideViewMoreOrRefresh();
            }

            @Override
            public void onResponse(String response) {
                UserNewBean baseBean = GsonTools.getInstance().jsonToBean(response, UserNewBean.class);
                if (baseBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    List results = friendAdapter.getResultBeans();
                    // state 1 is refreshing, 0 is reset: start the list over with the header slot
                    if (customerRecyclerView.getCurrentState() == ListRefreshState.DRAG_REFRESH || customerRecyclerView.getCurrentState() == ListRefreshState.INIT_DATA) {
                        results.clear();
                        results.add(null);
                        friendAdapter.notifyDataSetChanged();
                    }
                    // Example: the list is [null, A, B] in the drag refresh state and the reply
                    // holds [C]. The list is first reset to [null], and then [C] is handed to
                    // insertItem. In any other state the reset is skipped and the existing entries
                    // stay.
                    friendAdapter.insertItem(results, baseBean.getResult().getResults());
                }
                // A size of 1 means only the header placeholder is present, so the empty view
                // shows and pull-to-refresh turns off. For example, [null, A] has size 2, which
                // hides the empty view. This check also runs when the status is not success, and
                // then it tests the list left from before.
                if (friendAdapter.getResultBeans().size() > 1) {
                    customerRecyclerView.setOnRefreshEnable(true);
                    evEmpty.setVisibility(View.GONE);
                } else {
                    customerRecyclerView.setOnRefreshEnable(false);
                    evEmpty.setVisibility(View.VISIBLE);
                }
                // Runs for every parsed response; onError stops the indicator too.
                customerRecyclerView.hideViewMoreOrRefresh();
            }
        });
    }


    public void saveData() {

    }


    public void getFriendUnReadRequestCount() {
        RequestOK.getUnreadFriendRequestCount(new RequestCallback() {
            // Network errors are ignored, so the header row and the activity's badge keep the
            // count they last showed.
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                UnReadMessage messageUnRead = GsonTools.getInstance().jsonToBean(response, UnReadMessage.class);
                // A fragment detached before the response has no activity and drops it. The same
                // count goes to both the adapter and the activity's badge.
                if (messageUnRead.status_code == CommonConfig.NEW_SERVER_SUCCESS && getActivity() != null) {
                    friendAdapter.setUnReadNumber(messageUnRead.getResult().getUnread_friend_request_count());
                    ((HomePageActivity) getActivity()).changeUnRead(messageUnRead.getResult().getUnread_friend_request_count());
                }
            }
        });
    }
}
