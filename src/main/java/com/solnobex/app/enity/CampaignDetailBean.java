/*
 * Maps the single-campaign answer. result holds the product's texts, price, commission, shop and
 * sale flag, its picture list, and the list of users following it.
 */
package com.solnobex.app.enity;

import java.util.List;

/**
 * One campaign (activity/activity/{id}/): the CampaignResultBean object plus extra_description.
 */
public class CampaignDetailBean extends BaseResult {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String extra_description;
        private String description;
        private List<PicturesBean> pictures;
        private List<Favourite> favourites;
        private String sku_name;
        /**
         * Whole cents in an int, so 1999 reads as 19.99.
         */
        private int shop_price_cents;
        /**
         * commission_amount has no _cents suffix, and its unit is not given here, so check it
         * before combining it with shop_price_cents.
         */
        private int commission_amount;
        private boolean is_jd_sale;
        private String shop_name;

        public String getExtra_description() {
            return extra_description;
        }

        public String getDescription() {
            return description;
        }

        public List<PicturesBean> getPictures() {
            return pictures;
        }

        public List<Favourite> getFavourites() {
            return favourites;
        }

        public String getSku_name() {
            return sku_name;
        }

        public int getShop_price_cents() {
            return shop_price_cents;
        }

        public int getCommission_amount() {
            return commission_amount;
        }

        public boolean isIs_jd_sale() {
            return is_jd_sale;
        }

        public String getShop_name() {
            return shop_name;
        }
    }

    /**
     * Each picture exposes one thumbnail url.
     */
    public static class PicturesBean {
        private String thumb_img;

        public String getThumb_img() {
            return thumb_img;
        }
    }

    /**
     * A user who follows the campaign.
     */
    public static class Favourite {
        /**
         * Only the follower's id is kept, and the size of favourites is the number of followers.
         */
        private int id;

        public int getId() {
            return id;
        }
    }
}
