package com.solnobex.app.enity;

import java.util.List;

/**
 * Old-server withdrawal records; status is "0" to "3".
 */
public class CashRecordBean extends BaseResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String money;
        private String status;
        private String review_time;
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
