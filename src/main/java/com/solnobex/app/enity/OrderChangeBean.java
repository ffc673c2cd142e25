/*
 * Maps the withdrawal history answer under its own key names. result is a plain list of entries,
 * each with an int cents amount, a transaction id and a creation time.
 */
package com.solnobex.app.enity;

import java.util.List;

/**
 * Withdrawal history (sources/withdraw_history).
 */
public class OrderChangeBean extends BaseResult {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * An int of cents: 1500 reads as 15.00.
         */
        private int amount_cents;
        private String alipay_transaction_id;
        private String created_at;

        public int getAmount_cents() {
            return amount_cents;
        }

        public String getAlipay_transaction_id() {
            return alipay_transaction_id;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
