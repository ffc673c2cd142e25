package com.solnobex.app.enity;

/**
 * Old-server answer with the user's mobile number.
 */
public class UserMobileBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mobile;

        public String getMobile() {
            return mobile;
        }
    }
}
