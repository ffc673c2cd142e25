/*
 * Runs a search screen for feed posts, where a SearchBackGroundView supplies the search word and a
 * CustomerRecyclerView backed by a FindAdapter shows the results. A word comes either from the
 * launching intent or from SearchActionCallBack, and searchTerm stores it in searchTitle and
 * starts a list refresh. Tapping a row target in the adapter calls clickMessage, which stores the
 * post id and parent id in mFid and parent and opens the input bar. clickSend later reads those
 * two fields, so clickMessage must run before a send. Each network reply hides the waiting
 * indicator and shows the server message as a toast or refreshes the list.
 */
package com.solnobex.app.view.find;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.CustomToast;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.Print;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.request.okhttp.RequestCallback;
import com.solnobex.app.comon.request.okhttp.RequestOK;
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.comon.view.CustomerRecyclerView;
import com.solnobex.app.comon.view.SearchBackGroundView;
import com.solnobex.app.enity.BaseResult;
import com.solnobex.app.enity.FindNewBean;
import com.solnobex.app.view.find.adapter.FindAdapter;

import java.util.ArrayList;

public class SearchFindActivity extends BaseActivity {
    /**
     * Intent extra key under which a caller passes an initial search word to onCreate.
     */
    public static String SEARCH_TITLE = "search_title";
    @BindView(R.id.custom_recycler_view)
    CustomerRecyclerView customerRecyclerView;
    @BindView(R.id.head_search_view)
    SearchBackGroundView searchBackGroundView;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;
    @BindView(R.id.activity_web_view)
    RelativeLayout activityWebView;

    /**
     * Parent id for the next comment; clickMessage sets it and setSnsComment sends it as "parent".
     */
    private int parent;
    /**
     * Last search word, written by onCreate and by searchTerm.
     */
    private String searchTitle;
    /**
     * Post id the next comment targets; clickMessage sets it and setSnsComment sends it as "post".
     */
    private int mFid;
    private LinearLayoutManager linearLayoutManager;
    private FindAdapter findAdapter;

    @OnClick({R.id.tv_send})
    public void clickSend() {
        // The bar is hidden before the empty check, so an empty entry also closes it, and the user
        // must tap a target again to reopen it.
        rlInput.setVisibility(View.GONE);
        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            CustomToast.show(this, "评论不能为空");
            return;
        }
        // The field is cleared before the request, so the text is gone even if the request fails;
        // only the local copy reaches setSnsComment.
        etContent.setText("");
        setSnsComment(content);
    }

    /**
     * Sends the comment with the mFid and parent pair from the last clickMessage, with status
     * always true. The waiting indicator is shown before the call and hidden in both callbacks.
     */
    public void setSnsComment(final String content) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("post", mFid);
        requestParams.put("status", true);
        requestParams.put("parent", parent);
        requestParams.put("content", content);
        showRequestWaiting();
        RequestOK.getComments(requestParams, new RequestCallback() {
            @Override
            public void onError(Exception e) {
                tryHideRequestWaiting();
            }

            @Override
            public void onResponse(String response) {
                tryHideRequestWaiting();
                BaseResult baseResult = GsonTools.getInstance().jsonToBean(response, BaseResult.class);
                // A toast appears only for the success code, while the refresh below runs for
                // either code.
                if (baseResult.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    CustomToast.show(SearchFindActivity.this, baseResult.message);
                }
                customerRecyclerView.refreshing(true);
            }
        });
    }

    @OnClick({R.id.empty_view})
    public void clickEmpty() {
        // Dismisses the input bar without sending, discarding the draft and closing the keyboard.
        etContent.setText("");
        closeSoftInput();
        rlInput.setVisibility(View.GONE);
    }

    @Override
    public void clickHeadDouble() {
        // customerRecyclerView is null before ButterKnife.bind and after unbind, so the check
        // avoids a crash on a double tap outside that window.
        if (customerRecyclerView != null) {
            customerRecyclerView.scrollToPosition(0, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_find);
        // Must come before any use of the annotated fields, because initRecycleView and
        // initViewBackGroup dereference them.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.XKColorRed));
        String searchWord = getIntent().getStringExtra(SEARCH_TITLE);
        initRecycleView();
        // Both init calls run first, so the adapter and search callback are already set on
        // searchBackGroundView when hideHistorySearchWord runs.
        initViewBackGroup();
        // A missing or empty extra leaves searchTitle null and skips hideHistorySearchWord.
        if (!TextUtils.isEmpty(searchWord)) {
            searchTitle = searchWord;
            searchBackGroundView.hideHistorySearchWord(searchWord);
        }
    }

    private void initRecycleView() {
        // The adapter starts with an empty list, and nothing in this method fills it.
        ArrayList<FindNewBean.ResultBeans> resultBeansList = new ArrayList<>();
        findAdapter = new FindAdapter(resultBeansList, this);
        findAdapter.setSearchFind(true);
        customerRecyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.XKBgColor));
        customerRecyclerView.setRecyclerViewAdapter(findAdapter);
        linearLayoutManager = new LinearLayoutManager(this);
        customerRecyclerView.setLayoutManager(linearLayoutManager);
        customerRecyclerView.setOnRefreshEnable(true);
        // Routes row actions from the adapter to this activity's request methods; clickMessage is
        // the one that prepares the comment input.
        findAdapter.setClickLabel(new FindAdapter.ClickLabel() {
            @Override
            public void cancelMessage(String find_id, int position) {
                getZanCancel(find_id, position);
            }

            @Override
            public void deleteMessage(String find_id, int position) {
                getDelFind(find_id, position);
            }

            @Override
            public void clickMessage(int fid, int parent_id, String reply_nick_name) {
                // With no nickname a generic hint is shown; with a nickname such as "x", the hint
                // reads "回复@x".
                if (TextUtils.isEmpty(reply_nick_name)) {
                    etContent.setHint("请输入精彩评论");
                } else {
                    etContent.setHint("回复@" + reply_nick_name);
                }
                mFid = fid;
                parent = parent_id;
                rlInput.setVisibility(View.VISIBLE);
                openSoftInput(etContent);
            }

            @Override
            public void zanMessage(String find_id, int position) {
                getZanLike(find_id, position);
            }

            @Override
            public void delContent(int commentId) {
                getDelRpl(commentId);
            }

            @Override
            public void changeHeadImg() {

            }
        });
        // The search view receives the same adapter instance that the list uses.
        searchBackGroundView.setBaseAdapter(findAdapter);
    }

    public void getZanCancel(String id, int position) {
        // Logs the row position at error level.
        Print.e("position", "" + position + "");
        showRequestWaiting();
        RequestParams requestParams = new RequestParams();
        requestParams.put("find_id", id);
    }

    /**
     * Deletes the comment through RequestOK.getCommentDeletes. The params object stays empty and
     * the id travels as a separate argument, with the reply going to DelRplClickBack.
     */
    public void getDelRpl(int commentId) {
        showRequestWaiting();
        RequestParams requestParams = new RequestParams();
        RequestOK.getCommentDeletes(requestParams, commentId, new DelRplClickBack());
    }

    public void getZanLike(String id, int position) {
        Print.e("position", "" + position + "");
        showRequestWaiting();
        RequestParams requestParams = new RequestParams();
        requestParams.put("find_id", id);
    }

    public void getDelFind(String fid, int position) {
        showRequestWaiting();
        RequestParams requestParams = new RequestParams();
        requestParams.put("fid", fid);
    }

    /**
     * Registers SearchActionCallBack so that a word chosen in the search view reaches searchTerm,
     * then asks the view to show its history.
     */
    public void initViewBackGroup() {
        searchBackGroundView.setSearchWord(new SearchActionCallBack());
        searchBackGroundView.setShowHistory();
    }

    /**
     * Reply handler for comment deletion: it always hides the indicator and toasts the server
     * message, and refreshes the list only for the success code.
     */
    public class DelRplClickBack implements RequestCallback {

        @Override
        public void onError(Exception e) {
            tryHideRequestWaiting();
        }

        @Override
        public void onResponse(String response) {
            tryHideRequestWaiting();
            BaseResult baseResult = GsonTools.getInstance().jsonToBean(response, BaseResult.class);
            if (baseResult.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                customerRecyclerView.refreshing(true);
                CustomToast.show(SearchFindActivity.this, baseResult.message);
            } else {
                CustomToast.show(SearchFindActivity.this, baseResult.message);
            }
        }
    }

    /**
     * Forwards SearchBackGroundView's search event to searchTerm.
     */
    public class SearchActionCallBack implements SearchBackGroundView.SearchWord {
        @Override
        public void searchWord(String searchWord) {
            searchTerm(searchWord);
        }
    }

    /**
     * Reply handler that keeps the row position it was built with; it shows a toast only when the
     * status code is not the success code.
     */
    public class DeleteMessageCallBack implements RequestCallback {

        private int position;

        public DeleteMessageCallBack(int position) {
            this.position = position;
        }

        @Override
        public void onError(Exception e) {
            tryHideRequestWaiting();
        }

        @Override
        public void onResponse(String response) {
            tryHideRequestWaiting();
            BaseResult baseResult = GsonTools.getInstance().jsonToBean(response, BaseResult.class);
            if (baseResult.status_code != CommonConfig.NEW_SERVER_SUCCESS) {
                CustomToast.show(SearchFindActivity.this, baseResult.message);
            }
        }
    }

    /**
     * Same handling as DelRplClickBack: it toasts the message for either code and refreshes only
     * on success.
     */
    public class ClickIndexBack implements RequestCallback {

        @Override
        public void onError(Exception e) {
            tryHideRequestWaiting();
        }

        @Override
        public void onResponse(String response) {
            tryHideRequestWaiting();
            BaseResult baseResult = GsonTools.getInstance().jsonToBean(response, BaseResult.class);
            if (baseResult.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                customerRecyclerView.refreshing(true);
                CustomToast.show(SearchFindActivity.this, baseResult.message);
            } else {
                CustomToast.show(SearchFindActivity.this, baseResult.message);
            }
        }
    }

    /**
     * Makes the list visible and starts a refresh, passing false where the comment and delete
     * handlers pass true.
     */
    public void searchTerm(String searchWord) {
        searchTitle = searchWord;
        customerRecyclerView.setVisibility(View.VISIBLE);
        customerRecyclerView.refreshing(false);
    }
}
