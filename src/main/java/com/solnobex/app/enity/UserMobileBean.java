/*
 * Response holder that keeps only the mobile string; the annotation maps the JSON key result onto
 * the field named data.
 */
package com.solnobex.app.enity;

import com.google.gson.annotations.SerializedName;

/**
 * The user's mobile number, read from user/users/me/.
 */
public class UserMobileBean extends BaseResult {

    @SerializedName("result")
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
