/*
 * Maps the friend-request list answer. result is a list, and each entry links a sender and a
 * receiver UserBean to the request's id, its viewed and rejected values, and its note. Gson fills
 * fields by their names, except messageX, which takes the key named in its annotation. The setters
 * on ResultBean and UserBean let code build an entry or change one by hand.
 */
package com.solnobex.app.enity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Friend requests (friend/all_requests/). id is the request's id; from_user sent it.
 */
public class AllRequestBean extends BaseResult {

    /**
     * Unlike the paged answers, this result is a plain list rather than an object that wraps one.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        /**
         * viewed and rejected are strings, not booleans, so they hold whatever text the answer
         * carries and must be compared as strings.
         */
        private String viewed;
        private String rejected;
        // the note sent with the request, JSON key "message"
        @SerializedName("message")
        private String messageX;
        private UserBean from_user;
        private UserBean to_user;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getViewed() {
            return viewed;
        }

        public String getRejected() {
            return rejected;
        }

        public void setRejected(String rejected) {
            this.rejected = rejected;
        }

        public String getMessageX() {
            return messageX;
        }

        public UserBean getFrom_user() {
            return from_user;
        }

        public void setFrom_user(UserBean from_user) {
            this.from_user = from_user;
        }

        public void setTo_user(UserBean to_user) {
            this.to_user = to_user;
        }
    }

    /**
     * A user as nested in a request, with the same keys as FriendNewBean.ResultBean except
     * is_friend. Fields such as id, name and solnobex_id can only be set through this class.
     */
    public static class UserBean {
        private int id;
        private String avatar;
        private String description;
        private String find_background;
        /**
         * gender is an int code whose values are not defined in this class.
         */
        private int gender;
        private String name;
        private String nick_name;
        private String solnobex_id;
        private String username;

        public void setId(int id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFind_background(String find_background) {
            this.find_background = find_background;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setSolnobex_id(String solnobex_id) {
            this.solnobex_id = solnobex_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
