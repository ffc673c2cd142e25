/*
 * Response holder whose result object carries one int count; with no setters, the fields are set
 * only by deserialization, and an absent count reads as 0.
 */
package com.solnobex.app.enity;

/**
 * Count of unread friend requests (friend/unread_request_count/).
 */
public class UnReadMessage extends BaseResult {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int unread_friend_request_count;

        public int getUnread_friend_request_count() {
            return unread_friend_request_count;
        }
    }
}
