package com.solnobex.app.enity;

/**
 * Old-server friend, handed on as JSON to SendFriendMessageActivity, which reads it as
 * NewFriendData.DataBean (hence the same fields).
 */
public class FirendBean {

    public static class DataBean {
        private String avatar;
        private String nick_name;
        private String f_uid;
        private String member_id;
    }
}
