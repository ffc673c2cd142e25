/*
 * Holds one old-server friend profile in DataBean: signature, member id, nick name and avatar url,
 * all as strings. The outer class has no fields.
 */
package com.solnobex.app.enity;

/**
 * Old-server friend profile, handed to DetailFriendActivity as JSON.
 */
public class FreidBean {

    public static class DataBean {
        private String signature;
        private String member_id;
        private String nick_name;
        private String avatar;

        public String getSignature() {
            return signature;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
