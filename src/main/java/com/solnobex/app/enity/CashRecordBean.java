/*
 * Maps the withdrawal history answer onto the old screen's names. Gson puts the result list into
 * data, amount_cents into money, and alipay_transaction_id into withdraw_no.
 */
package com.solnobex.app.enity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Withdrawal records (sources/withdraw_history) under the old screen's names; the new server sends
 * no status or review time.
 */
public class CashRecordBean extends BaseResult {

    @SerializedName("result")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * money is a String even though its key holds cents, so 1500 arrives as the text "1500",
         * not 15.00. Convert it before showing it.
         */
        @SerializedName("amount_cents")
        private String money;
        private String status;
        private String review_time;
        @SerializedName("alipay_transaction_id")
        private String withdraw_no;

        public String getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }

        public String getReview_time() {
            return review_time;
        }

        public String getWithdraw_no() {
            return withdraw_no;
        }
    }
}
