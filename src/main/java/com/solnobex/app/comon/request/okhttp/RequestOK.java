/*
 * Maps each server endpoint the app uses to one static call, so screens name an action instead of
 * building URLs by hand. Every method joins CommonConfig.SERVICE2 with a relative path, sometimes
 * with an id or name spliced into it. It then hands that URL, a RequestParams and the caller's
 * RequestCallback to the shared HttpRequest.getInstance() object, choosing its delete, get, patch,
 * post or put method. No method keeps state or reads a response, and results reach the caller only
 * through the callback. The first boolean argument is false in every method except the two comment
 * calls, which pass true.
 */
package com.solnobex.app.comon.request.okhttp;

import android.net.Uri;

import com.solnobex.app.comon.constants.CommonConfig;

import java.io.File;
import java.util.List;

/**
 * 封装网络请求，使代码更加整洁
 */
public class RequestOK {

    /**
     * The id is joined into the path as given and is not URL-encoded, unlike the search text in
     * getActivitySearch, so id "42" yields "letter/delete/42/".
     */
    public static void getDeleteLetterInbox(String id, RequestCallback callback) {
        String action = "letter/delete/" + id + "/";
        // The DELETE is sent with a new, empty RequestParams, so neither of its maps holds an
        // entry and the URL alone identifies the letter.
        HttpRequest.getInstance().delete(false, CommonConfig.SERVICE2 + action, new RequestParams(), callback);
    }

    /**
     * The path is fixed and all device details come from the caller's params, which are passed
     * through untouched.
     */
    public static void getAddDevice(RequestParams params, RequestCallback callback) {
        HttpRequest.getInstance().post(false, CommonConfig.SERVICE2 + "notice/add_device/", params, callback);
    }

    /**
     * Here params is the raw search string, not a RequestParams, so "a b" becomes
     * "activity/activity/?search=a%20b" before requestParams is handed to get.
     */
    public static void getActivitySearch(String params, RequestParams requestParams, RequestCallback callback) {
        // The search text is URL-encoded into the query string, and the caller's page params
        // follow it.
        String action = "activity/activity/?search=" + Uri.encode(params);
        HttpRequest.getInstance().get(false, CommonConfig.SERVICE2 + action, requestParams, callback);
    }

    /**
     * This path and the one in getUnReadListOrder differ only in the last segment, insured or
     * order, and both send empty params.
     */
    public static void getUnreadListInsured(RequestCallback callback) {
        HttpRequest.getInstance().get(false, CommonConfig.SERVICE2 + "notice/unread_list/insured/", new RequestParams(), callback);
    }

    public static void getUnReadListOrder(RequestCallback callback) {
        HttpRequest.getInstance().get(false, CommonConfig.SERVICE2 + "notice/unread_list/order/", new RequestParams(), callback);
    }

    public static void getLetterUnreadCount(RequestCallback callback) {
        HttpRequest.getInstance().get(false, CommonConfig.SERVICE2 + "letter/unread_count/", new RequestParams(), callback);
    }

    /**
     * The category is carried only by the final path segment, order here and insured in the next
     * method, since the POST body params are empty.
     */
    public static void getNoticeMarkCategoryReadOrder(RequestCallback callback) {
        HttpRequest.getInstance().post(false, CommonConfig.SERVICE2 + "notice/mark-category-as-read/order/", new RequestParams(), callback);
    }

    public static void getNoticeMarkCategoryReadInsured(RequestCallback callback) {
        HttpRequest.getInstance().post(false, CommonConfig.SERVICE2 + "notice/mark-category-as-read/insured/", new RequestParams(), callback);
    }

    /**
     * Takes no input at all, so nothing narrows which notices are marked and the POST has empty
     * params.
     */
    public static void getNoticeMarkAllAsRead(RequestCallback callback) {
        HttpRequest.getInstance().post(false, CommonConfig.SERVICE2 + "notice/mark-all-as-read/", new RequestParams(), callback);
    }

    /**
     * Reading a letter uses PATCH rather than GET, with the id spliced into the path the same way
     * as in getDeleteLetterInbox.
     */
    public static void getReadLetterInbox(String id, RequestCallback callback) {
        String action = "letter/view/" + id + "/";
        HttpRequest.getInstance().patch(false, CommonConfig.SERVICE2 + action, new RequestParams(), callback);
    }

    /**
     * Path strings are sent exactly as typed, and this one has no trailing slash while many others
     * do, so changing a slash changes the requested URL.
     */
    public static void getLetterInbox(RequestParams params, RequestCallback callback) {
        HttpRequest.getInstance().get(false, CommonConfig.SERVICE2 + "letter/inbox", params, callback);

    }

    public static void getFriendAdd(RequestParams params, RequestCallback callback) {
        HttpRequest.getInstance().post(false, CommonConfig.SERVICE2 + "friend/add/", params, callback);
    }

    /**
     * The action text becomes the user segment, so "7" gives GET "user/users/7/", the same path
     * getUserInfoPut2 writes to with PUT.
     */
    public static void getUserInfo2(RequestParams params, String action, RequestCallback callback) {
        String user = "user/users/" + action + "/";
        HttpRequest.getInstance().get(false, CommonConfig.SERVICE2 + user, params, callback);
    }

    /**
     * Builds "user/users/find/<action>/", so "abc" gives "user/users/find/abc/"; action is not
     * encoded.
     */
    public static void getUserFind(RequestParams params, String action, RequestCallback callback) {
        String user = "user/users/find/" + action + "/";
        HttpRequest.getInstance().get(false, CommonConfig.SERVICE2 + user, params, callback);
    }

    public static void getFriendUsers(RequestParams params, RequestCallback callback) {
        HttpRequest.getInstance().get(false, CommonConfig.SERVICE2 + "friend/users", params, callback);
    }

    public static void getSourcesAccountingInfo(RequestParams params, RequestCallback callback) {
        HttpRequest.getInstance().get(false, CommonConfig.SERVICE2 + "sources/accounting_info", params, callback);
    }

    public static void getUserUsersMe(RequestParams params, RequestCallback callback) {
        HttpRequest.getInstance().get(false, CommonConfig.SERVICE2 + "user/users/me/", params, callback);
    }

    public static void getMomentsFind(RequestParams params, RequestCallback callback) {
        HttpRequest.getInstance().get(false, CommonConfig.SERVICE2 + "moments/post", params, callback);
    }

    /**
     * An action of "12" gives DELETE "moments/post/12/", under the base path that getMomentsFind
     * reads and getIndexPublish posts to.
     */
    public static void getDeleteMomentsFind(String action, RequestParams params, RequestCallback callback) {
        String moments = "moments/post/" + action + "/";
        HttpRequest.getInstance().delete(false, CommonConfig.SERVICE2 + moments, params, callback);
    }

    public static void getMomentsAddLikes(RequestParams params, RequestCallback callback) {
        HttpRequest.getInstance().post(false, CommonConfig.SERVICE2 + "moments/add-likes", params, callback);
    }

    /**
     * The int is turned into text by string concatenation, so 5 gives "comment/comments/5/"; this
     * method and getComments pass true as the first argument where all others pass false.
     */
    public static void getCommentDeletes(RequestParams params, int action, RequestCallback callback) {
        String comment = "comment/comments/" + action + "/";
        HttpRequest.getInstance().delete(true, CommonConfig.SERVICE2 + comment, params, callback);

    }

    public static void getComments(RequestParams params, RequestCallback callback) {
        HttpRequest.getInstance().post(true, CommonConfig.SERVICE2 + "comment/comments/", params, callback);
    }

    /**
     * Uses the list-based put overload, passing url_name and files as two separate lists beside
     * params; this method does not compare their sizes or check them for null.
     */
    public static void getUserInfoPut2(RequestParams params, String action, List<String> url_name, List<File> files, RequestCallback callback) {
        String user = "user/users/" + action + "/";
        HttpRequest.getInstance().put(false, CommonConfig.SERVICE2 + user, url_name, files, params, callback);
    }

    /**
     * Same list-based overload as getUserInfoPut2, but on post and aimed at "moments/post".
     */
    public static void getIndexPublish(RequestParams params, List<String> url_name, List<File> files, RequestCallback callback) {
        HttpRequest.getInstance().post(false, CommonConfig.SERVICE2 + "moments/post", url_name, files, params, callback);
    }

    public static void getJDPromotionLink(RequestParams params, RequestCallback callback) {
        HttpRequest.getInstance().post(false, CommonConfig.SERVICE2 + "click/get-jd-promotion-link/", params, callback);
    }

    public static void getSourcesWithDrawHistory(RequestParams params, RequestCallback callback) {
        HttpRequest.getInstance().get(false, CommonConfig.SERVICE2 + "sources/withdraw_history", params, callback);
    }

    public static void getSourcesOrderHistory(RequestParams params, RequestCallback callback) {
        HttpRequest.getInstance().get(false, CommonConfig.SERVICE2 + "sources/orders_history", params, callback);

    }

    /**
     * Requests the same URL with the same method as getActivityPicture, so the two calls are
     * interchangeable.
     */
    public static void getPictureCarouselPictures(RequestParams params, RequestCallback callback) {
        HttpRequest.getInstance().get(false, CommonConfig.SERVICE2 + "activity/picture/carousel_pictures/", params, callback);
    }

    public static void getMtPromotionLink(RequestParams params, RequestCallback callback) {
        HttpRequest.getInstance().post(false, CommonConfig.SERVICE2 + "click/get-mt-promotion-link/", params, callback);
    }

    public static void getArticleMyList(RequestParams params, RequestCallback callback) {
        HttpRequest.getInstance().get(false, CommonConfig.SERVICE2 + "activity/list-my-favourites/", params, callback);
    }

    public static void getArticleArticles(RequestParams params, RequestCallback callback) {
        HttpRequest.getInstance().get(false, CommonConfig.SERVICE2 + "article/articles/", params, callback);
    }

    public static void getActivityShare(RequestParams params, RequestCallback callback) {
        HttpRequest.getInstance().post(false, CommonConfig.SERVICE2 + "activity/share-activity/", params, callback);
    }

    public static void getAddToMyFavorites(RequestParams params, RequestCallback callback) {
        HttpRequest.getInstance().post(false, CommonConfig.SERVICE2 + "activity/add-to-my-favourites/", params, callback);
    }

    public static void getActivityDetail(String id, RequestParams params, RequestCallback callback) {
        String action = "activity/activity/" + id + "/";
        HttpRequest.getInstance().get(false, CommonConfig.SERVICE2 + action, params, callback);
    }

    public static void getActivityPicture(RequestParams params, RequestCallback callback) {
        HttpRequest.getInstance().get(false, CommonConfig.SERVICE2 + "activity/picture/carousel_pictures/", params, callback);
    }

    public static void getPublishPrivateActivity(RequestParams params, RequestCallback callback) {
        HttpRequest.getInstance().post(false, CommonConfig.SERVICE2 + "activity/publish-private-activity/", params, callback);
    }

    /**
     * Accepts only a callback and posts empty params, so no user is named in the request from this
     * side.
     */
    public static void getUserRemove(RequestCallback callback) {
        HttpRequest.getInstance().post(false, CommonConfig.SERVICE2 + "user/remove/", new RequestParams(), callback);
    }

    public static void getTrendByJdLink(RequestParams params, RequestCallback callback) {
        HttpRequest.getInstance().post(false, CommonConfig.SERVICE2 + "analysis/trend-by-jd-link/", params, callback);
    }

    public static void getAddPrivateActivity(RequestParams params, RequestCallback callback) {
        HttpRequest.getInstance().post(false, CommonConfig.SERVICE2 + "activity/add-private-activity/", params, callback);
    }

    public static void getListPublicActivities(RequestParams params, RequestCallback callback) {
        HttpRequest.getInstance().get(false, CommonConfig.SERVICE2 + "activity/list-public-activities/", params, callback);
    }

    /**
     * 手机号登录
     *
     * @param params   手机号参数
     * @param callback 请求回调
     */
    public static void phoneLogin(RequestParams params, RequestCallback callback) {
        // Sends the caller's params unchanged to a fixed login path; the reply is delivered only
        // through the callback.
        HttpRequest.getInstance().post(false, CommonConfig.SERVICE2 + "user/phone-login/", params, callback);
    }

    /**
     * 获取手机验证码接口
     */
    public static void getMobileCode(RequestParams params, RequestCallback callback) {
        // Posts to the same "user/codes/" path as getUserCodes, so the two methods differ only in
        // name.
        HttpRequest.getInstance().post(false, CommonConfig.SERVICE2 + "user/codes/", params, callback);
    }

    /**
     * 返回未读好友请求数量
     *
     * @param callback 请求的回调接口
     */
    public static void getUnreadFriendRequestCount(RequestCallback callback) {
        // Passes null for params where most parameterless calls pass new RequestParams(), so
        // HttpRequest.get receives null here, as it also does from getPayoutAccount and
        // getFriendAllRequest.
        HttpRequest.getInstance().get(false, CommonConfig.SERVICE2 + "friend/unread_request_count/", null, callback);
    }

    /**
     * 接受好友请求
     *
     * @param callback 请求的回调接口
     */
    public static void getFriendAccept(RequestParams params, RequestCallback callback) {
        // Accept, reject and remove each POST the caller's params to a sibling "friend/" path;
        // only the last segment differs between them.
        HttpRequest.getInstance().post(false, CommonConfig.SERVICE2 + "friend/accept/", params, callback);
    }

    /**
     * 拒绝好友请求
     *
     * @param callback 请求的回调接口
     */
    public static void getFriendReject(RequestParams params, RequestCallback callback) {
        HttpRequest.getInstance().post(false, CommonConfig.SERVICE2 + "friend/reject/", params, callback);
    }

    public static void getFriendRemove(RequestParams params, RequestCallback callback) {
        // Has no javadoc, unlike its accept and reject siblings, but follows the same pattern of
        // posting the caller's params to a fixed path.
        HttpRequest.getInstance().post(false, CommonConfig.SERVICE2 + "friend/remove/", params, callback);
    }

    /**
     * 消息接口
     *
     * @param callback 请求的回调接口
     */
    public static void getLetterSend(RequestParams params, RequestCallback callback) {
        // Sends the caller's params as given to "letter/send/"; the recipient and content come
        // entirely from the caller.
        HttpRequest.getInstance().post(false, CommonConfig.SERVICE2 + "letter/send/", params, callback);
    }

    /**
     * 将好友请求标记为已读
     */
    public static void getFriendMarkRequestViewed(RequestParams params, RequestCallback callback) {
        HttpRequest.getInstance().post(false, CommonConfig.SERVICE2 + "friend/mark_request_viewed/", params, callback);
    }

    /**
     * 提现接口
     */
    public static void getSourcesWithDraw(RequestParams params, RequestCallback callback) {
        // Like the other "sources/" paths used by withdraw_history and orders_history, this one
        // has no trailing slash.
        HttpRequest.getInstance().post(false, CommonConfig.SERVICE2 + "sources/withdraw", params, callback);
    }

    /**
     * 获取验证码接口
     */
    public static void getUserCodes(RequestParams params, RequestCallback callback) {
        HttpRequest.getInstance().post(false, CommonConfig.SERVICE2 + "user/codes/", params, callback);
    }


    /**
     * 删除提现账户
     */
    public static void getDeletePayoutAccount(RequestCallback callback) {
        // The DELETE carries empty params, so the request from here holds nothing beyond the fixed
        // path.
        HttpRequest.getInstance().delete(false, CommonConfig.SERVICE2 + "sources/delete_payout_account", new RequestParams(), callback);
    }

    /**
     * 创建提现账户
     */
    public static void getCreatePayoutAccount(RequestParams params, RequestCallback callback) {
        HttpRequest.getInstance().post(false, CommonConfig.SERVICE2 + "sources/create_payout_account", params, callback);
    }

    /**
     * 获取提现账户信息
     */
    public static void getPayoutAccount(RequestCallback callback) {
        // Passes null as params to get, like getUnreadFriendRequestCount.
        HttpRequest.getInstance().get(false, CommonConfig.SERVICE2 + "sources/get_payout_account", null, callback);
    }

    /**
     * 获取所有好友请求
     *
     * @param callback 请求的回调接口
     */
    public static void getFriendAllRequest(RequestCallback callback) {
        // Passes null as params to get, matching getUnreadFriendRequestCount and getPayoutAccount.
        HttpRequest.getInstance().get(false, CommonConfig.SERVICE2 + "friend/all_requests/", null, callback);
    }


}
