/*
 * Response holder for the signed-in user's own profile. Unlike UserInfoBean, its result carries a
 * solnobex_id string instead of a numeric id, and it has no username or name. All fields are read
 * through getters only, and absent values read as null or 0.
 */
package com.solnobex.app.enity;

/**
 * The signed-in user's profile (user/users/me/).
 */
public class UserInfoNewBean extends BaseResult {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String solnobex_id;
        private String avatar;
        private int gender;
        private String nick_name;
        private String description;

        public String getSolnobex_id() {
            return solnobex_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getDescription() {
            return description;
        }
    }
}
