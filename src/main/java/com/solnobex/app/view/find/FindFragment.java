/*
 * Shows a paged feed of posts with a header image and lets the user like posts, comment, delete
 * posts and comments, and change that header background. The adapter's list keeps a null
 * placeholder at index 0, so size 1 means no real items. Each action sends a request through
 * RequestOK. Its callback then either reloads the list with refreshing(true) or edits the
 * adapter's data directly. Server messages reach the user through showMessage, which posts them to
 * MyHandler for a toast. The post and parent fields carry a comment's target from the adapter's
 * click to the later send call.
 */
package com.solnobex.app.view.find;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lwkandroid.imagepicker.data.ImagePickType;
import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.CustomToast;
import com.solnobex.app.comon.EventBusTool;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.ListRefreshState;
import com.solnobex.app.comon.Print;
import com.solnobex.app.comon.adapter.BaseFragment;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.dialog.CommentDialog;
import com.solnobex.app.comon.dialog.CustomDialog;
import com.solnobex.app.comon.image.SelectCutImage;
import com.solnobex.app.comon.image.SelectImageBean;
import com.solnobex.app.comon.request.local.UserPrefs;
import com.solnobex.app.comon.request.okhttp.RequestCallback;
import com.solnobex.app.comon.request.okhttp.RequestOK;
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.comon.view.CTitle;
import com.solnobex.app.comon.view.CustomerRecyclerView;
import com.solnobex.app.comon.view.EmptyDataView;
import com.solnobex.app.enity.BaseResult;
import com.solnobex.app.enity.FindNewBean;
import com.solnobex.app.enity.MomentLikeBean;
import com.solnobex.app.enity.UnOrderReadBean;
import com.solnobex.app.enity.UserInfoBean;
import com.solnobex.app.view.find.adapter.FindAdapter;
import com.solnobex.app.view.message.MessageActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 动态数据
 */

public class FindFragment extends BaseFragment {
    @BindView(R.id.customer_recycler)
    CustomerRecyclerView customerRecyclerView;
    @BindView(R.id.ev_empty)
    EmptyDataView evEmpty;
    @BindView(R.id.activity_web_view)
    RelativeLayout activityWebView;
    @BindView(R.id.c_title)
    CTitle cTitle;

    private BaseActivity baseActivity;
    private boolean isPrepared;
    private FindAdapter findAdapter;
    private String tag = "trendFragment";
    /**
     * Built in onCreateView after the first load starts; showMessage needs it set.
     */
    private MyHandler myHandler;
    /**
     * Set by clickMessage before the comment dialog opens, and read by setSnsComment when the user
     * sends. A parent of 0 marks a comment on the post itself.
     */
    private int post,parent;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Posts a comment for the stored post and parent. A success shows the server message. A
     * response of any status reloads the list, while an error only hides the waiting indicator.
     */
    public void setSnsComment(String content) {
        RequestParams params = new RequestParams();
        params.put("post", post);
        params.put("content", content);
        params.put("status", true);
        // Leaving the key out for 0 makes the comment a top-level one rather than a reply.
        if (parent != 0) {
            params.put("parent", parent);
        }
        baseActivity.showRequestWaiting();
        RequestOK.getComments(params, new RequestCallback() {
            @Override
            public void onError(Exception e) {
                baseActivity.tryHideRequestWaiting();
            }

            @Override
            public void onResponse(String response) {
                baseActivity.tryHideRequestWaiting();
                BaseResult baseResult = GsonTools.getInstance().jsonToBean(response, BaseResult.class);
                if (baseResult.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    showMessage(baseResult.message);
                }
                // This runs for any status code, so the list reloads even when the comment was
                // rejected.
                customerRecyclerView.refreshing(true);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Repeated on each resume so the title badge follows messages read in other screens.
        getApiIndexUnReadMsg();
    }

    /**
     * Shows the right-side title marker when the unread count is above 0 and hides it at 0.
     * Non-success responses and errors leave the marker as it was.
     */
    public void getApiIndexUnReadMsg() {
        RequestOK.getLetterUnreadCount(new RequestCallback() {
            @Override
            public void onResponse(String response) {
                UnOrderReadBean unOrderBean = GsonTools.getInstance().jsonToBean(response, UnOrderReadBean.class);
                if (unOrderBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    if (unOrderBean.getResult().getUnread_count() > 0) {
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

    private View parentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and set up once and reused on later calls. This keeps binding,
        // listeners and the EventBus registration from running twice; EventBus rejects a second
        // register of the same subscriber.
        if (parentView == null) {
            parentView = inflater.inflate(R.layout.fragment_find, container, false);
            ButterKnife.bind(this, parentView);
            initView();
            // Assigned after initView, so the refresh and load-more callbacks wired there reach
            // initDataQuest, which returns early while this is still null.
            baseActivity = (BaseActivity) getActivity();
            isPrepared = true;
            // Paired with the unregister in onDestroy, not onDestroyView, because the view is kept
            // across view recreation.
            EventBus.getDefault().register(this);
            getBackground();
            // Starts the first page load. The list view's state decides whether the request resets
            // or appends.
            customerRecyclerView.refreshing(true);
            myHandler = new MyHandler(this);
        }
        return parentView;
    }


    @Subscribe
    public void eventBus(String eventStr) {
        if (TextUtils.equals(EventBusTool.FIND_REFRESHED, eventStr)) {
            //刷新界面
            customerRecyclerView.refreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        saveData();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Guard for refresh or load-more triggers that arrive before onCreateView has set
     * baseActivity.
     */
    public void initDataQuest() {
        if (baseActivity == null) {
            return;
        }
        requestFindData();
    }

    //获取动态数据
    public void requestFindData() {
        RequestParams params = new RequestParams();
        params.put("limit", customerRecyclerView.getPageSize());
        // Offset is derived from the list view's 1-based page. For example, page 3 with page size
        // 10 sends limit 10 and offset 20, and page 1 sends offset 0.
        params.put("offset", (customerRecyclerView.getPage() - 1) * customerRecyclerView.getPageSize());
        RequestOK.getMomentsFind(params, new RequestCallback() {
            @Override
            public void onError(Exception e) {
                customerRecyclerView.hideViewMoreOrRefresh();
            }

            @Override
            public void onResponse(String response) {
                FindNewBean findNewBean = GsonTools.getInstance().jsonToBean(response, FindNewBean.class);
                if (findNewBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                    List<FindNewBean.ResultBeans> listDatas = findAdapter.getDataBeans();
                    // On a pull refresh or the first load, the list is reset to the lone null
                    // placeholder before the new page is added. On load-more the page is appended
                    // to the existing items.
                    if (customerRecyclerView.getCurrentState() == ListRefreshState.DRAG_REFRESH
                            || customerRecyclerView.getCurrentState() == ListRefreshState.INIT_DATA) {
                        listDatas.clear();
                        listDatas.add(null);
                        findAdapter.notifyDataSetChanged();
                    }
                    findAdapter.insertItem(listDatas, findNewBean.getResult().getResult());
                    // The new page's items go to setMoreState as well, so the list view can judge
                    // from them whether to offer more.
                    customerRecyclerView.setMoreState(findNewBean.getResult().getResult());
                }

                // Runs whatever the status code. More than one entry means at least one real post
                // besides the placeholder, which enables pull refresh and hides the empty view.
                if (findAdapter.getDataBeans().size() > 1) {
                    evEmpty.setVisibility(View.GONE);
                    customerRecyclerView.setOnRefreshEnable(true);
                } else {
                    customerRecyclerView.setOnRefreshEnable(false);
                    evEmpty.setVisibility(View.VISIBLE);
                }
                // Ends the refresh or load-more indicator on success and on failure alike.
                customerRecyclerView.hideViewMoreOrRefresh();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Sets up the title bar, the adapter with its placeholder list and all list listeners. The
     * back button's click does nothing here.
     */
    private void initView() {
        cTitle.setCustomerTitle("");
        cTitle.setTitleBgColor(cTitle.RED_COLOR);
        cTitle.setCTitleTxtColor(cTitle.WHITE_COLOR);
        cTitle.setVisibility(View.VISIBLE);
        cTitle.setTextLeft("", false);
        cTitle.setOnBackBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        cTitle.setRightIcon(R.mipmap.message_new_icon);
        cTitle.setRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MessageActivity.class);
                startActivity(intent);
            }
        });


        cTitle.setVisibility(View.VISIBLE);

        // Seeded with the null placeholder that requestFindData restores after each reset.
        List<FindNewBean.ResultBeans> listData = new ArrayList<>();
        listData.add(null);
        findAdapter = new FindAdapter(listData, getActivity());
        customerRecyclerView.setRecyclerViewAdapter(findAdapter);
        linearLayoutManager = new LinearLayoutManager(getContext());
        customerRecyclerView.setLayoutManager(linearLayoutManager);
        // Pull refresh starts off and is turned on by requestFindData only once real items exist.
        customerRecyclerView.setOnRefreshEnable(false);
        customerRecyclerView.setOnRefreshedListener(new CustomerRecyclerView.RefreshListener() {
            @Override
            public void onRefreshed() {
                // Refresh and load-more call the same request; the page and state kept by the list
                // view decide the offset and whether old items are cleared.
                initDataQuest();
            }
        });
        customerRecyclerView.setOnMoreEnable(true);
        customerRecyclerView.setOnMoreListener(new CustomerRecyclerView.MoreListener() {
            @Override
            public void onLoadingMore() {
                initDataQuest();
            }
        });
        findAdapter.setClickLabel(new FindAdapter.ClickLabel() {
            @Override
            public void cancelMessage(String findId, int position) {
                getZanLike(findId, position);
            }

            @Override
            public void clickMessage(int post, int parent, String userName) {
                String hit = "";
                // An empty user name gives the generic comment prompt; otherwise the hint names
                // the user being replied to.
                if (TextUtils.isEmpty(userName)) {
                    hit = "请输入精彩评论";
                } else {
                    hit = "回复@" + userName;
                }
                // Kept in fields because the dialog's send callback runs later and setSnsComment
                // reads them, not these parameters.
                FindFragment.this.post = post;
                FindFragment.this.parent = parent;
                //发送评论
                final CommentDialog commentDialog = new CommentDialog(getContext());
                commentDialog.show();
                commentDialog.setHit(hit);
                commentDialog.setSendContent(new CommentDialog.SendContent() {
                    @Override
                    public void sendComent(String content) {
                        setSnsComment(content);
                    }
                });
            }

            @Override
            public void deleteMessage(String findId, int position) {
                getDelFind(findId, position);
            }

            @Override
            public void zanMessage(String findId, int position) {
                getZanLike(findId, position);
            }

            @Override
            public void delContent(int id) {
                getDelRpl(id);
            }

            @Override
            public void changeHeadImg() {
                changeBgImg();
            }

        });
        customerRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.XKBgColor));

        customerRecyclerView.setOnScrollStateListener(new CustomerRecyclerView.ScrollStateListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // While position 0 is the first visible row, the title bar is transparent and
                // untitled. Once scrolled past it, the bar turns red and shows the title.
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                Print.e("position", String.valueOf(position));
                if (position == 0) {
                    cTitle.setBackgroundColor(cTitle.TRANSPARENT_COLOR);
                    cTitle.setCustomerTitle("");

                } else {
                    cTitle.setBackgroundColor(cTitle.RED_COLOR);
                    cTitle.setCustomerTitle("友享圈");
                }
            }

            @Override
            public void onScrollState(int src) {

            }
        });
    }


    /**
     * SELECT_IMAGE is the picker's request code. REQUEST_EXTERNAL_AD_REQUEST has no initializer,
     * so it holds the int default 0, and that value is both sent with the permission request and
     * matched on the result.
     */
    private int SELECT_IMAGE = 10010;
    private int REQUEST_EXTERNAL_AD_REQUEST;

    /**
     * On API 23 and above, collects which of three storage and camera permissions are missing. If
     * any are, it shows an explaining dialog and stops. Confirming requests just those
     * permissions, and onRequestPermissionsResult then opens the picker. Below API 23 the picker
     * opens at once, since permissions are granted at install there.
     */
    public void changeBgImg() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> listPermissionItem = new ArrayList<>();
            if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                listPermissionItem.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                listPermissionItem.add(Manifest.permission.CAMERA);
            }
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                listPermissionItem.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            // Only the missing permissions are stored on the dialog and later requested; cancel
            // leaves the picker closed.
            if (listPermissionItem.size() > 0) {
                final CustomDialog customDialog = new CustomDialog(getActivity());
                customDialog.show();
                customDialog.setLackedPermission(listPermissionItem);
                customDialog.setDialogNoteVisibility(View.VISIBLE);
                customDialog.setNoteTv("提示", CustomDialog.DOUBLE_DIALOG);
                customDialog.setDialogWay(CustomDialog.DOUBLE_DIALOG);
                customDialog.setTvContent("因为需要获取图片或者拍照，请使用获取图片和相机权限");
                customDialog.setDoubleButtonValue("取消", "确定");
                customDialog.setButtonClick(new CustomDialog.ButtonClick() {
                    @Override
                    public void sureClick() {
                        List<String> lostList = customDialog.getLackedPermission();
                        String[] str = new String[lostList.size()];
                        lostList.toArray(str);
                        FindFragment.this.requestPermissions(str, REQUEST_EXTERNAL_AD_REQUEST);
                    }

                    @Override
                    public void cancelClick() {

                    }
                });
                return;
            }
            //图片存放的路劲
            String cachePath = getActivity().getExternalCacheDir().getAbsolutePath();
            // Asks for a single image without cropping, stored under the external cache directory.
            // The host activity, not this fragment, is handed to the picker with SELECT_IMAGE.
            SelectImageBean selectImageBean = new SelectImageBean();
            selectImageBean.cachePath = cachePath;
            selectImageBean.requestCode = SELECT_IMAGE;
            selectImageBean.imagePickType = ImagePickType.SINGLE;
            selectImageBean.cutImageFlag = false;
            SelectCutImage.selectImage(selectImageBean, getActivity());
        } else {
            //图片存放的路劲
            String cachePath = getActivity().getExternalCacheDir().getAbsolutePath();
            SelectImageBean selectImageBean = new SelectImageBean();
            selectImageBean.cachePath = cachePath;
            selectImageBean.requestCode = SELECT_IMAGE;
            selectImageBean.imagePickType = ImagePickType.SINGLE;
            selectImageBean.cutImageFlag = false;
            SelectCutImage.selectImage(selectImageBean, getActivity());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored. Any denied entry shows a toast and the
        // picker is not opened.
        if (REQUEST_EXTERNAL_AD_REQUEST == requestCode) {
            if (!hasAllPermissionsGranted(grantResults)) {
                CustomToast.show(getActivity(), "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限");
                return;
            }
            //图片存放的路劲
            String cachePath = getActivity().getExternalCacheDir().getAbsolutePath();
            SelectImageBean selectImageBean = new SelectImageBean();
            selectImageBean.cachePath = cachePath;
            selectImageBean.requestCode = SELECT_IMAGE;
            selectImageBean.imagePickType = ImagePickType.SINGLE;
            selectImageBean.cutImageFlag = false;
            SelectCutImage.selectImage(selectImageBean, getActivity());
        }
    }


    /**
     * Returns false at the first PERMISSION_DENIED entry and true otherwise.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            // An empty results array counts as all granted.
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    // 剪切图片返回
    public void updateImg(String avatarFile) {
        // Uploads the picked file at once; the upload callback reloads the background on success.
        getSetBackground(avatarFile);
    }

    /**
     * 获取背景图片
     */
    public void getBackground() {
        // Loads the current user's profile by the stored id. A success sets the adapter's
        // background and user data and saves the returned id and nickname. A non-success status or
        // any exception while parsing sets an empty background, and a network error changes
        // nothing.
        String userId = UserPrefs.get(getActivity()).getUserId();
        RequestOK.getUserInfo2(new RequestParams(), userId, new RequestCallback() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // The catch covers parse failures and missing result fields alike, so the header
                // falls back to no image instead of crashing the callback.
                try {
                    UserInfoBean userInfoBean = GsonTools.getInstance().jsonToBean(response, UserInfoBean.class);
                    if (userInfoBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                        findAdapter.setBigImg(userInfoBean.getResult().getFind_background());
                        UserPrefs.get(getContext()).setUserId(String.valueOf(userInfoBean.getResult().getId()));
                        UserPrefs.get(getContext()).setSaveNickName(userInfoBean.getResult().getNick_name());
                        findAdapter.setDataBean(userInfoBean.getResult());
                    } else {
                        findAdapter.setBigImg("");
                    }
                } catch (Exception e) {
                    findAdapter.setBigImg("");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 上传背景图片文件
     */
    public void getSetBackground(String picFile) {
        // The file is attached under key pic1 only when the path is non-empty and exists;
        // otherwise the request still goes out with empty key and file lists. The waiting
        // indicator shown here is hidden by SetBackgroundCallBack in both outcomes.
        RequestParams params = new RequestParams();
        List<String> keyList = new ArrayList<>();
        List<File> fileList = new ArrayList<>();
        if (!TextUtils.isEmpty(picFile)) {
            File file = new File(picFile);
            if (file.exists()) {
                keyList.add("pic1");
                fileList.add(file);
            }
        }
        baseActivity.showRequestWaiting();
        RequestOK.getUserInfoPut2(params, UserPrefs.get(getActivity()).getUserId(), keyList, fileList, new SetBackgroundCallBack());
    }

    /**
     * Holds the fragment weakly so a queued message does not keep it alive; a message that arrives
     * after it is collected is dropped. Created with the no-argument constructor in onCreateView,
     * it runs on that thread's looper, the main thread.
     */
    public static class MyHandler extends Handler {
        WeakReference<FindFragment> findFragmentWeakReference;

        MyHandler(FindFragment findFragment) {
            this.findFragmentWeakReference = new WeakReference<>(findFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            String msgStr = (String) msg.obj;
            FindFragment findFragment = findFragmentWeakReference.get();
            if (findFragment != null) {
                findFragment.showCustomToast(msgStr);
            }
        }
    }


    public void showMessage(String msg) {
        // Routing through the handler shows the toast on the main thread whichever thread ran the
        // request callback.
        Message message = new Message();
        message.obj = msg;
        myHandler.sendMessage(message);
    }

    /**
     * 删除朋友圈
     */
    public void getDelFind(String messageId, int position) {
        // The position is captured in the callback so the matching row can be removed after the
        // server confirms.
        baseActivity.showRequestWaiting();
        RequestOK.getDeleteMomentsFind(messageId,new RequestParams(), new DeleteMessageCallBack(position));
    }

    /*
     *取消点赞
     */
    public void getZanCancel(String messageId, int position) {
        Print.e("position", position + "");
        baseActivity.showRequestWaiting();
        RequestParams params = new RequestParams();
        params.put("find_id", messageId);
    }


    /**
     * 点赞
     */
    public void getZanLike(String messageId, int position) {
        // Sends the post id under post_id. ClickIndexBack reloads the list on success and shows
        // the returned message.
        Print.e("position", position + "");
        baseActivity.showRequestWaiting();
        RequestParams params = new RequestParams();
        params.put("post_id", messageId);
        RequestOK.getMomentsAddLikes(params, new ClickIndexBack());
    }


    /**
     * 删除评论
     */
    public void getDelRpl(int replayId) {
        // The comment id goes as a path argument with empty params; DelRplClickBack reloads the
        // list on success.
        baseActivity.showRequestWaiting();
        RequestOK.getCommentDeletes(new RequestParams(), replayId, new DelRplClickBack());
    }

    /**
     * On success removes the row at the captured position from the adapter's data without
     * reloading. An error reloads the whole list instead, and the server message is shown for any
     * response.
     */
    public class DeleteMessageCallBack implements RequestCallback {
        private int position;

        public DeleteMessageCallBack(int position) {
            this.position = position;
        }

        @Override
        public void onError(Exception e) {
            baseActivity.tryHideRequestWaiting();
            customerRecyclerView.refreshing(true);
        }

        @Override
        public void onResponse(String response) {
            baseActivity.tryHideRequestWaiting();
            BaseResult baseResult = GsonTools.getInstance().jsonToBean(response, BaseResult.class);
            if (baseResult.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                List<FindNewBean.ResultBeans> listData = findAdapter.getDataBeans();
                findAdapter.removeData(listData, position);
            }
            showMessage(baseResult.message);
        }
    }

    public class ClickIndexBack implements RequestCallback {
        @Override
        public void onError(Exception e) {
            baseActivity.tryHideRequestWaiting();
        }

        @Override
        public void onResponse(String response) {
            baseActivity.tryHideRequestWaiting();
            // The message is read from the nested result, not from the top level as in the other
            // callbacks, and is shown for any status.
            MomentLikeBean momentLikeBean = GsonTools.getInstance().jsonToBean(response, MomentLikeBean.class);
            MomentLikeBean.MomentLikeResult momentLikeResult = momentLikeBean.getResult();
            if (momentLikeBean.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                customerRecyclerView.refreshing(true);
            }
            showMessage(momentLikeResult.getMessage());
        }
    }


    /**
     * Reloads the list on success and also on error, so the shown comments match the server either
     * way.
     */
    public class DelRplClickBack implements RequestCallback {
        @Override
        public void onError(Exception e) {
            baseActivity.tryHideRequestWaiting();
            customerRecyclerView.refreshing(true);
        }

        @Override
        public void onResponse(String response) {
            baseActivity.tryHideRequestWaiting();
            BaseResult baseResult = GsonTools.getInstance().jsonToBean(response, BaseResult.class);
            if (baseResult.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                customerRecyclerView.refreshing(true);
            }
            showMessage(baseResult.message);
        }
    }

    public class SetBackgroundCallBack implements RequestCallback {
        @Override
        public void onResponse(String response) {
            baseActivity.tryHideRequestWaiting();
            Print.e("SetBackgroundCallBack response", response);
            BaseResult baseResult = GsonTools.getInstance().jsonToBean(response, BaseResult.class);
            // Only a success reloads the background.
            if (baseResult.status_code == CommonConfig.NEW_SERVER_SUCCESS) {
                getBackground();
            }
            showMessage(baseResult.message);
        }

        @Override
        public void onError(Exception e) {
            baseActivity.tryHideRequestWaiting();
        }
    }

    /**
     * 提示文字
     */
    public void showCustomToast(final String message) {
        // Null or empty messages show nothing, which keeps blank server messages silent.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        CustomToast.show(getActivity(), message);
    }

    public void saveData() {

    }
}
