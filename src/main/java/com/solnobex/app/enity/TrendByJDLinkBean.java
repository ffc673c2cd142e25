/*
 * Maps the price trend answer into one result object holding the mean, highest and lowest prices.
 */
package com.solnobex.app.enity;

/**
 * 30-day price trend of a JD product (analysis/trend-by-jd-link/), in cents.
 */
public class TrendByJDLinkBean extends BaseResult {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * These are Integer, not int, so an unset value stays null instead of 0. Unboxing a null,
         * as in int x = getP30_mean_price_cents(), throws NullPointerException.
         */
        private Integer p30_mean_price_cents;
        private Integer p30_max_price_cents;
        private Integer p30_min_price_cents;

        public Integer getP30_mean_price_cents() {
            return p30_mean_price_cents;
        }

        public Integer getP30_max_price_cents() {
            return p30_max_price_cents;
        }

        public Integer getP30_min_price_cents() {
            return p30_min_price_cents;
        }
    }
}
