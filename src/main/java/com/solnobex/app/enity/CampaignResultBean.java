/*
 * Holds one campaign item as a plain mutable bean: every field is private and exposed through a
 * getter and setter pair whose names keep the field's underscore spelling, and no method does more
 * than read or write its own field. Nested PicturesBean objects hold the item's images, and
 * CampaignFollowBean carries a list of these items. Nothing is validated, so a reader gets back
 * exactly what was last stored, or the Java default when nothing was.
 */
package com.solnobex.app.enity;

import java.util.List;

public class CampaignResultBean {

    /**
     * A primitive int reads 0 until it is set, so a caller cannot tell an id of 0 from one that
     * was never filled in.
     */
    private int id;
    private String sku_name;
    private String description;
    /**
     * Typed as Object rather than String, so whatever is stored, of any type or null, is kept as
     * is and a reader must check its type before use.
     */
    private Object shop_url;
    /**
     * Timestamps are kept as raw strings, and nothing here parses or checks their format.
     */
    private String created_at;
    private String updated_at;
    /**
     * A whole number of cents, so amounts below one cent cannot be held; StringUtil.changeF2Y
     * divides such a value by 100 and rounds half up to one decimal, e.g. 1999 gives 20.0.
     */
    private int shop_price_cents;
    /**
     * sku_id is a String while id is an int, so the two identifiers cannot be swapped without
     * conversion.
     */
    private String sku_id;
    private int activity_status;
    private String shop_name;
    private String brand_name;
    /**
     * The three category levels are stored as separate code and name strings; nothing here ties a
     * code to its name or a level to its parent, so keeping them consistent is up to whoever fills
     * the bean.
     */
    private String level_one_jd_category_code;
    private String level_two_jd_category_code;
    private String level_three_jd_category_code;
    private String level_one_jd_category_name;
    private String level_two_jd_category_name;
    private String level_three_jd_category_name;
    /**
     * Both commission values are ints, so any fractional percentage or amount must already be
     * rounded or scaled before it is stored.
     */
    private int commission_percentage;
    private int commission_amount;
    /**
     * A primitive boolean reads false until it is set, so false and never-set look the same; the
     * is_ prefix carries into accessor names such as isIs_jd_sale.
     */
    private boolean is_jd_sale;
    private boolean is_sec_kill;
    /**
     * shop_id and brand_id sit beside the shop_name and brand_name strings, and the bean does not
     * check that each pair agrees.
     */
    private int shop_id;
    private int in_order_count;
    private String platform;
    private int brand_id;
    private int single_purchase_refund;
    private int shared_purchase_refund;
    private int user;
    /**
     * Stays null until setPictures is called, so a reader should check for null before iterating.
     */
    private List<PicturesBean> pictures;
    /**
     * The element type is Object, so entries are neither checked nor converted here and a reader
     * must cast them.
     */
    private List<Object> favourites;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Object getShop_url() {
        return shop_url;
    }

    public void setShop_url(Object shop_url) {
        this.shop_url = shop_url;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getShop_price_cents() {
        return shop_price_cents;
    }

    public void setShop_price_cents(int shop_price_cents) {
        this.shop_price_cents = shop_price_cents;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public int getActivity_status() {
        return activity_status;
    }

    public void setActivity_status(int activity_status) {
        this.activity_status = activity_status;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getLevel_one_jd_category_code() {
        return level_one_jd_category_code;
    }

    public void setLevel_one_jd_category_code(String level_one_jd_category_code) {
        this.level_one_jd_category_code = level_one_jd_category_code;
    }

    public String getLevel_two_jd_category_code() {
        return level_two_jd_category_code;
    }

    public void setLevel_two_jd_category_code(String level_two_jd_category_code) {
        this.level_two_jd_category_code = level_two_jd_category_code;
    }

    public String getLevel_three_jd_category_code() {
        return level_three_jd_category_code;
    }

    public void setLevel_three_jd_category_code(String level_three_jd_category_code) {
        this.level_three_jd_category_code = level_three_jd_category_code;
    }

    public String getLevel_one_jd_category_name() {
        return level_one_jd_category_name;
    }

    public void setLevel_one_jd_category_name(String level_one_jd_category_name) {
        this.level_one_jd_category_name = level_one_jd_category_name;
    }

    public String getLevel_two_jd_category_name() {
        return level_two_jd_category_name;
    }

    public void setLevel_two_jd_category_name(String level_two_jd_category_name) {
        this.level_two_jd_category_name = level_two_jd_category_name;
    }

    public String getLevel_three_jd_category_name() {
        return level_three_jd_category_name;
    }

    public void setLevel_three_jd_category_name(String level_three_jd_category_name) {
        this.level_three_jd_category_name = level_three_jd_category_name;
    }

    public int getCommission_percentage() {
        return commission_percentage;
    }

    public void setCommission_percentage(int commission_percentage) {
        this.commission_percentage = commission_percentage;
    }

    public int getCommission_amount() {
        return commission_amount;
    }

    public void setCommission_amount(int commission_amount) {
        this.commission_amount = commission_amount;
    }

    public boolean isIs_jd_sale() {
        return is_jd_sale;
    }

    public void setIs_jd_sale(boolean is_jd_sale) {
        this.is_jd_sale = is_jd_sale;
    }

    public boolean isIs_sec_kill() {
        return is_sec_kill;
    }

    public void setIs_sec_kill(boolean is_sec_kill) {
        this.is_sec_kill = is_sec_kill;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public int getIn_order_count() {
        return in_order_count;
    }

    public void setIn_order_count(int in_order_count) {
        this.in_order_count = in_order_count;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public int getSingle_purchase_refund() {
        return single_purchase_refund;
    }

    public void setSingle_purchase_refund(int single_purchase_refund) {
        this.single_purchase_refund = single_purchase_refund;
    }

    public int getShared_purchase_refund() {
        return shared_purchase_refund;
    }

    public void setShared_purchase_refund(int shared_purchase_refund) {
        this.shared_purchase_refund = shared_purchase_refund;
    }

    public int getUser() {
        return user;
    }

    public void setUser(int user) {
        this.user = user;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this bean.
     */
    public List<PicturesBean> getPictures() {
        return pictures;
    }

    public void setPictures(List<PicturesBean> pictures) {
        this.pictures = pictures;
    }

    public List<Object> getFavourites() {
        return favourites;
    }

    public void setFavourites(List<Object> favourites) {
        this.favourites = favourites;
    }

    /**
     * A static nested class, so a picture can be created and filled without any CampaignResultBean
     * instance; it follows the same field, getter and setter pattern.
     */
    public static class PicturesBean {

        private int id;
        /**
         * Three separate image strings are kept per picture; which one to show is left to the
         * caller, and any of them may be null.
         */
        private String carousel_img;
        private String thumb_img;
        private String customized_img;
        /**
         * is_carousel and carousel_order are independent, and nothing here sorts pictures by
         * carousel_order or checks it against is_carousel.
         */
        private boolean is_carousel;
        private int carousel_order;
        private String created_at;
        private String updated_at;
        /**
         * An int with the same 0-until-set default as the other int fields, and the bean does not
         * link it to any other object.
         */
        private int activity;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCarousel_img() {
            return carousel_img;
        }

        public void setCarousel_img(String carousel_img) {
            this.carousel_img = carousel_img;
        }

        public String getThumb_img() {
            return thumb_img;
        }

        public void setThumb_img(String thumb_img) {
            this.thumb_img = thumb_img;
        }

        public String getCustomized_img() {
            return customized_img;
        }

        public void setCustomized_img(String customized_img) {
            this.customized_img = customized_img;
        }

        public boolean isIs_carousel() {
            return is_carousel;
        }

        public void setIs_carousel(boolean is_carousel) {
            this.is_carousel = is_carousel;
        }

        public int getCarousel_order() {
            return carousel_order;
        }

        public void setCarousel_order(int carousel_order) {
            this.carousel_order = carousel_order;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public int getActivity() {
            return activity;
        }

        public void setActivity(int activity) {
            this.activity = activity;
        }
    }
}
