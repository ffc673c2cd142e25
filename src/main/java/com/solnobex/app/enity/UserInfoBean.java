/*
 * Response holder for one user's profile: BaseResult's status fields plus a nested result object
 * with the id, images, names, description and gender. The fields have no setters, so only
 * deserialization fills them. An absent int reads as 0 and an absent string as null.
 */
package com.solnobex.app.enity;

/**
 * A user's profile (user/users/{id}/).
 */
public class UserInfoBean extends BaseResult {

    /**
     * Stays null when the body carries no result object, so callers should check the status before
     * reading through it.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String avatar;
        private String find_background;
        private String nick_name;
        private String description;
        private int gender;
        private String username;
        private String name;

        public int getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getFind_background() {
            return find_background;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getDescription() {
            return description;
        }

        public int getGender() {
            return gender;
        }

        public String getUsername() {
            return username;
        }

        public String getName() {
            return name;
        }
    }
}
