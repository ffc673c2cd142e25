/*
 * Maps the phone login answer: result carries the session token, the user's int id, the string
 * solnobex_id and need_register.
 */
package com.solnobex.app.enity;

/**
 * Phone login (user/phone-login/); need_register is set for a number without a profile yet.
 */
public class LoginBean extends BaseResult {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String token;
        /**
         * Two ids come back: id is an int and solnobex_id is a string.
         */
        private String solnobex_id;
        private int id;
        private boolean need_register;

        public String getToken() {
            return token;
        }

        public String getSolnobex_id() {
            return solnobex_id;
        }

        public int getId() {
            return id;
        }

        public boolean isNeed_register() {
            return need_register;
        }
    }
}
