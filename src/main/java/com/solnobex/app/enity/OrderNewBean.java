/*
 * Maps the order history answer. result is a plain list of orders, and each order carries the
 * product and platform, buyer and sharer nick names, prices, and fees and refunds in cents. It
 * also has flags for monitoring and reminders. The fee and refund values come twice, once plain
 * and once with a sharer_ prefix, next to the is_buyer flag.
 */
package com.solnobex.app.enity;

import java.util.List;

/**
 * Order history (sources/orders_history); prices and fees are in cents.
 */
public class OrderNewBean extends BaseResult {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private boolean is_monitoring;
        /**
         * Price fields are int cents: price_cents 2999 against current_price_cents 2599 is a
         * difference of 400, which is 4.00. current_price_time is kept as a string.
         */
        private int current_price_cents;
        private int price_cents;
        private boolean insured_reminder;
        private String current_price_time;
        private boolean is_buyer;
        /**
         * A string whose possible values are not listed in this class.
         */
        private String refund_status;
        private int actual_fee_cents;
        private int tentative_refund_cents;
        /**
         * The sharer amounts are kept apart from the plain ones. Each is int cents and reads 0
         * when unset.
         */
        private int sharer_actual_fee_cents;
        private int sharer_tentative_refund_cents;
        private String created_at;
        private SharerBean sharer;
        private BuyerBean buyer;
        /**
         * platform and platform_order_id are plain strings, kept as sent.
         */
        private String platform_order_id;
        private String platform;
        private String sku_name;

        public boolean isIs_monitoring() {
            return is_monitoring;
        }

        public int getCurrent_price_cents() {
            return current_price_cents;
        }

        public int getPrice_cents() {
            return price_cents;
        }

        public boolean isInsured_reminder() {
            return insured_reminder;
        }

        public String getCurrent_price_time() {
            return current_price_time;
        }

        public boolean isIs_buyer() {
            return is_buyer;
        }

        public String getRefund_status() {
            return refund_status;
        }

        public int getActual_fee_cents() {
            return actual_fee_cents;
        }

        public int getTentative_refund_cents() {
            return tentative_refund_cents;
        }

        public int getSharer_actual_fee_cents() {
            return sharer_actual_fee_cents;
        }

        public int getSharer_tentative_refund_cents() {
            return sharer_tentative_refund_cents;
        }

        public String getCreated_at() {
            return created_at;
        }

        public SharerBean getSharer() {
            return sharer;
        }

        public BuyerBean getBuyer() {
            return buyer;
        }

        public String getPlatform_order_id() {
            return platform_order_id;
        }

        public String getPlatform() {
            return platform;
        }

        public String getSku_name() {
            return sku_name;
        }
    }

    /**
     * SharerBean and BuyerBean have the same single field, but they are separate types, so one
     * cannot be passed where the other is expected.
     */
    public static class SharerBean {
        private String nick_name;

        public String getNick_name() {
            return nick_name;
        }
    }

    public static class BuyerBean {
        private String nick_name;

        public String getNick_name() {
            return nick_name;
        }
    }
}
