/*
 * Shows the user's inbox letters in a paged, pull-to-refresh list and opens a detail screen when
 * one is tapped. onCreate styles the title, builds the adapter and list callbacks in initView,
 * registers for EventBus strings and fetches the first page. Both refresh and load-more call
 * getPersonMsg, which computes limit and offset from the list's page counter. On success it
 * empties the adapter's list for a refresh or first load before appending the results. The
 * EventBus registration made in onCreate is removed in onDestroy.
 */
package com.solnobex.app.view.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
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
import com.solnobex.app.enity.MessageBean;
import com.solnobex.app.view.message.adapter.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.c_title)
    CTitle cTitle;
    @BindView(R.id.civ_message)
    CustomerRecyclerView civMessage;
    private MessageAdapter messageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.XKColorWhite));
        ButterKnife.bind(this);
        cTitle.setCustomerTitle("消息中心");
        cTitle.setTitleBgColor(cTitle.RED_COLOR);
        cTitle.setCTitleTxtColor(cTitle.BLACK_COLOR);
        cTitle.setVisibility(View.VISIBLE);
        // initView must come before getPersonMsg because the response callback uses
        // messageAdapter.
        initView();
        EventBus.getDefault().register(this);
        getPersonMsg();
    }

    @Subscribe
    public void eventBus(String string) {
        if (TextUtils.equals(EventBusTool.MESSAGE_REFRESHED, string)) {
            civMessage.refreshing(false);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 消息列表
     */
    public void getPersonMsg() {
        // Pages as the feed does: a refresh starts again at page 1, and load-more asks for the next.
        RequestParams requestParams = new RequestParams();
        requestParams.put("limit", civMessage.getPageSize());
        // offset counts items to skip: on page 3 with a page size of 10 it is 20.
        requestParams.put("offset", (civMessage.getPage() - 1) * civMessage.getPageSize());
        RequestOK.getLetterInbox(requestParams, new RequestCallback() {
            @Override
            public void onResponse(String data) {
                MessageBean messageBean = GsonTools.getInstance().jsonToBean(data, MessageBean.class);
                // If the status is not success the list keeps its current items, but the refresh
                // and load-more indicators below still close.
                if (messageBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    List existsList = messageAdapter.getMessageDataBeans();
                    // 1: refreshing, 0: not yet loaded
                    if (civMessage.getCurrentState() == ListRefreshState.DRAG_REFRESH || civMessage.getCurrentState() == ListRefreshState.INIT_DATA) {
                        existsList.clear();
                        // The adapter is notified right after clearing so the list view is not
                        // left showing positions that no longer exist before the new items go in.
                        messageAdapter.notifyDataSetChanged();
                    }
                    messageAdapter.insertItem(existsList, messageBean.getResult().getResults());
                }
                civMessage.hideViewMoreOrRefresh();
                // Runs whether or not the status was success, passing the result list returned for
                // this page.
                civMessage.setMoreState(messageBean.getResult().getResults());
            }

            @Override
            public void onError(Exception e) {
                // A failed load-more gives back its page, so the next one asks for it again.
                if (civMessage.getCurrentState() == ListRefreshState.LOAD_MORE) {
                    civMessage.setPage(civMessage.getPage() - 1);
                }
                civMessage.hideViewMoreOrRefresh();
            }
        });
    }

    @Override
    public void clickHeadDouble() {

    }

    /**
     * 初始化各种乱七八糟的
     */
    private void initView() {
        // The adapter starts with an empty list that the first response fills.
        messageAdapter = new MessageAdapter(new ArrayList<>(), this);
        civMessage.setRecyclerViewAdapter(messageAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        civMessage.setLayoutManager(manager);
        civMessage.setOnRefreshEnable(true);
        civMessage.setOnRefreshedListener(new CustomerRecyclerView.RefreshListener() {
            @Override
            public void onRefreshed() {
                getPersonMsg();
            }
        });
        civMessage.setOnMoreEnable(true);
        civMessage.setOnMoreListener(new CustomerRecyclerView.MoreListener() {
            @Override
            public void onLoadingMore() {
                getPersonMsg();
            }
        });
        civMessage.setBackgroundColor(ContextCompat.getColor(this, R.color.XKBgColor));
        messageAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped item is serialized to JSON and passed whole to MessageDetailActivity
                // under its MESSAGE_JSON key.
                MessageBean.ResultsBean resultsBean = messageAdapter.getMessageDataBeans().get(position);
                Intent intent = new Intent(MessageActivity.this, MessageDetailActivity.class);
                intent.putExtra(MessageDetailActivity.MESSAGE_JSON, GsonTools.getInstance().beanToJson(resultsBean));
                startActivity(intent);
            }
        });
    }
}
