/*
 * Shows the incoming friend requests in a pull-to-refresh list, with a title bar that says "add
 * friend". initView sets up the adapter and the listeners, then starts a refresh, and the refresh
 * listener loads every request through getNewFriends. Tapping a row sends that request, as JSON,
 * to VerificationFriendActivity. If that screen returns RESULT_OK, this one passes RESULT_OK back
 * and closes. Other screens can force a reload by posting the FRIEND_REFRESHED string on EventBus,
 * which this activity listens to between onCreate and onDestroy.
 */
package com.solnobex.app.view.friend;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.EventBusTool;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.ListRefreshState;
import com.solnobex.app.comon.adapter.BaseAdapter;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.request.okhttp.RequestCallback;
import com.solnobex.app.comon.request.okhttp.RequestOK;
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.comon.view.CTitle;
import com.solnobex.app.comon.view.CustomerRecyclerView;
import com.solnobex.app.enity.AllRequestBean;
import com.solnobex.app.enity.FriendNewBean;
import com.solnobex.app.view.friend.adapter.NewFriendAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * 新的 好友页面
 */
public class NewFriendActivity extends BaseActivity {
    @BindView(R.id.friend_crv)
    CustomerRecyclerView friendCrv;

    private NewFriendAdapter newFriendAdapter;
    @BindView(R.id.c_title)
    CTitle cTitle;
    /**
     * Request code used when VerificationFriendActivity is started; onActivityResult does not
     * compare against it.
     */
    private int CALL_BACK_INT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friend);
        ButterKnife.bind(this);
        cTitle.setCustomerTitle("新的朋友");
        cTitle.setTitleBgColor(cTitle.WHITE_COLOR);
        cTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.XKColorWhite));
        cTitle.setCTitleRightTxt(cTitle.RED_COLOR);
        cTitle.setVisibility(View.VISIBLE);
        cTitle.setTextRight("添加好友", false);
        cTitle.setRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        initView();
        // Registration comes after initView, so the first refresh starts before any bus event can
        // reach friendCrv.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onResume() {
        super.onResume();


    }


    /**
     * EventBus calls this for every String posted on the default bus; only FRIEND_REFRESHED
     * triggers the same reload as a pull-down.
     */
    @Subscribe
    public void eventBus(String str) {
        if (TextUtils.equals(EventBusTool.FRIEND_REFRESHED, str)) {
            friendCrv.refreshing(true);
        }

    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed activity stops receiving bus
        // events.
        EventBus.getDefault().unregister(this);
    }

    //获取搜索好友
    public void getIndexSearchFriends(String friendId) {
        // The waiting indicator is hidden on both the error path and the response path, so it
        // never stays on screen after a reply.
        showRequestWaiting();
        RequestParams requestParams = new RequestParams();
        requestParams.put("phone_number_or_solnobex_id", friendId);
        RequestOK.getUserFind(requestParams, friendId, new RequestCallback() {
            @Override
            public void onError(Exception e) {
                tryHideRequestWaiting();
            }

            @Override
            public void onResponse(String responseString) {
                tryHideRequestWaiting();
                FriendNewBean freidBean = GsonTools.getInstance().jsonToBean(responseString, FriendNewBean.class);
                // Any status other than NEW_SERVER_SUCCESS leaves the current list as it is.
                if (freidBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    FriendNewBean.ResultBean resultBean = freidBean.getResult();
                    // Turns the single search hit into the request shape the adapter shows;
                    // rejected is set to "success" only when the user is already a friend.
                    AllRequestBean.ResultBean newResult = new AllRequestBean.ResultBean();
                    AllRequestBean.UserBean userBean = new AllRequestBean.UserBean();
                    if (resultBean.isIs_friend()) {
                        newResult.setRejected("success");
                    }
                    newResult.setId(resultBean.getId());
                    userBean.setId(resultBean.getId());
                    userBean.setAvatar(resultBean.getAvatar());
                    userBean.setDescription(resultBean.getDescription());
                    userBean.setFind_background(resultBean.getFind_background());
                    userBean.setGender(resultBean.getGender());
                    userBean.setName(resultBean.getName());
                    userBean.setNick_name(resultBean.getNick_name());
                    userBean.setSolnobex_id(resultBean.getSolnobex_id());
                    userBean.setUsername(resultBean.getUsername());
                    // The same userBean is used as both to_user and from_user, so the row shows
                    // the found user whichever side the adapter reads.
                    newResult.setTo_user(userBean);
                    newResult.setFrom_user(userBean);
                    List<AllRequestBean.ResultBean> requests = new ArrayList<>();
                    requests.add(newResult);
                    List<AllRequestBean.ResultBean> resultBeans = newFriendAdapter.getResultBeans();
                    // Clearing and notifying before insertItem replaces the whole list with this
                    // one search result.
                    resultBeans.clear();
                    newFriendAdapter.notifyDataSetChanged();
                    newFriendAdapter.insertItem(resultBeans, requests);
                }
            }
        });
    }

    private void initView() {

        ArrayList<AllRequestBean.ResultBean> resultBeans = new ArrayList<>();

        newFriendAdapter = new NewFriendAdapter(resultBeans, this);
        friendCrv.setRecyclerViewAdapter(newFriendAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        friendCrv.setLayoutManager(linearLayoutManager);

        friendCrv.setOnRefreshEnable(true);
        friendCrv.setOnRefreshedListener(new CustomerRecyclerView.RefreshListener() {
            @Override
            public void onRefreshed() {
                getNewFriends();
                //此方法是监听用于刷新
            }
        });

        // Load-more is off; getNewFriends always inserts the whole result it receives.
        friendCrv.setOnMoreEnable(false);
        friendCrv.setOnMoreListener(new CustomerRecyclerView.MoreListener() {
            @Override
            public void onLoadingMore() {
                //用于加载更多功能
            }
        });

        newFriendAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is used as an index into the adapter's current list, so it must
                // match what is displayed.
                AllRequestBean.ResultBean resultBean = newFriendAdapter.getResultBeans().get(position);
                Intent intent = new Intent(NewFriendActivity.this, VerificationFriendActivity.class);
                intent.putExtra(VerificationFriendActivity.DATA_GSON, GsonTools.getInstance().beanToJson(resultBean));
                startActivityForResult(intent, CALL_BACK_INT);
            }
        });
        // The refresh listener is set above, so this initial refresh is already wired to
        // getNewFriends.
        friendCrv.refreshing(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts to RESULT_OK from any started activity, whatever the request code, and passes the
        // success on to this screen's caller.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    public void getNewFriends() {

        RequestOK.getFriendAllRequest(new RequestCallback() {
            @Override
            public void onError(Exception e) {
                // Stops the refresh spinner on a network error; the list keeps its old rows.
                friendCrv.hideViewMoreOrRefresh();
            }

            @Override
            public void onResponse(String responseString) {
                AllRequestBean allFriendBean = GsonTools.getInstance().jsonToBean(responseString, AllRequestBean.class);
                if (allFriendBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    List<AllRequestBean.ResultBean> resultBeans = newFriendAdapter.getResultBeans();
                    // Initial loads and pull-downs replace the list. Any other state appends to
                    // the rows already there.
                    if (friendCrv.getCurrentState() == ListRefreshState.INIT_DATA || friendCrv.getCurrentState() == ListRefreshState.DRAG_REFRESH) {
                        resultBeans.clear();
                        newFriendAdapter.notifyDataSetChanged();
                    }
                    newFriendAdapter.insertItem(resultBeans, allFriendBean.getResult());
                }
                // Runs whatever the status code is, so the refresh indicator is always hidden once
                // a response arrives.
                friendCrv.hideViewMoreOrRefresh();
            }
        });
    }

    @Override
    public void clickHeadDouble() {

    }
}
