package com.solnobex.app.enity;

/**
 * Old-server friend, handed to SendFriendMessageActivity as JSON; f_uid or else member_id is
 * the recipient.
 */
public class NewFriendData {

    public static class DataBean {
        private String avatar;
        private String nick_name;
        private String f_uid;
        private String member_id;

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getF_uid() {
            return f_uid;
        }

        public String getMember_id() {
            return member_id;
        }
    }
}
