/*
 * Response holder whose result object wraps a list of friend entries. Each entry has ids, profile
 * texts and gender, all read through getters only, so the fields are filled by deserialization
 * alone.
 */
package com.solnobex.app.enity;

import java.util.List;

/**
 * The user's friends (friend/users).
 */
public class UserNewBean extends BaseResult {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Null rather than empty when the body has no results key, so code that iterates it must
         * check first.
         */
        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }
    }

    /**
     * Declared beside ResultBean rather than inside it, but still a static nested class of
     * UserNewBean, and it is the element type of ResultBean's list.
     */
    public static class ResultsBean {
        private int id;
        private String avatar;
        private String nick_name;
        private int gender;
        private String solnobex_id;
        private String username;
        private String description;

        public int getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getGender() {
            return gender;
        }

        public String getSolnobex_id() {
            return solnobex_id;
        }

        public String getUsername() {
            return username;
        }

        public String getDescription() {
            return description;
        }
    }
}
