package com.solnobex.app.enity;

/**
 * The user's Alipay payout account (sources/get_payout_account); status_code 404 when none is bound.
 */
public class PayoutAccountBean extends BaseResult {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String alipay_account;
        private String real_name;

        public String getAlipay_account() {
            return alipay_account;
        }

        public String getReal_name() {
            return real_name;
        }
    }
}
