/*
 * Maps the account summary answer: the BaseResult fields plus one result object holding three
 * totals.
 */
package com.solnobex.app.enity;

/**
 * Account summary (sources/accounting_info); all amounts are in cents.
 */
public class AccountNewBean extends BaseResult {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * All three are int cents, so 12345 reads as 123.45 and the largest value is 2147483647.
         */
        private int estimate_unrefund_amount_cents;
        private int balance_cents;
        private int total_cashout_amount_cents;

        public int getEstimate_unrefund_amount_cents() {
            return estimate_unrefund_amount_cents;
        }

        public int getBalance_cents() {
            return balance_cents;
        }

        public int getTotal_cashout_amount_cents() {
            return total_cashout_amount_cents;
        }
    }
}
