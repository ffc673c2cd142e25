/*
 * Wraps a record two levels deep: getResult() returns a ResultBean, whose getData() returns the
 * DataBean that holds the values. Both levels start null, so a reader must check each in turn; for
 * example, getResult().getData().getJd_link() throws NullPointerException when result was never
 * set. Unlike JDProductionBean, ids and counts here are int and the unit price is a double.
 */
package com.solnobex.app.enity;

public class JdProductionLinkBean extends BaseResult {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Holds nothing but the data reference; being static, it can be created without an enclosing
     * JdProductionLinkBean.
     */
    public static class ResultBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }
    }

    /**
     * Declared beside ResultBean rather than inside it; ResultBean's DataBean field refers to this
     * class, not to the package-level DataBean.
     */
    public static class DataBean {
        private String content_id_idx;
        private String jd_link;
        /**
         * The primitive fields default to 0, and to 0.0 for wl_unit_price, so a getter cannot tell
         * an unset value from a real zero.
         */
        private int is_jd_sale;
        private double wl_unit_price;
        private String img_url;
        private String goods_name;
        private int user_id;
        /**
         * mili_number and the three counts after it are independent fields; nothing here sums them
         * or checks them against each other.
         */
        private int mili_number;
        private int same_sharer_buyer_mili_number;
        private int diff_sharer_buyer_buyer_mili_number;
        private int diff_sharer_buyer_sharer_mili_number;

        public String getContent_id_idx() {
            return content_id_idx;
        }

        public void setContent_id_idx(String content_id_idx) {
            this.content_id_idx = content_id_idx;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public double getWl_unit_price() {
            return wl_unit_price;
        }

        public void setWl_unit_price(double wl_unit_price) {
            this.wl_unit_price = wl_unit_price;
        }

        public int getIs_jd_sale() {
            return is_jd_sale;
        }

        public void setIs_jd_sale(int is_jd_sale) {
            this.is_jd_sale = is_jd_sale;
        }

        public String getJd_link() {
            return jd_link;
        }

        public void setJd_link(String jd_link) {
            this.jd_link = jd_link;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getMili_number() {
            return mili_number;
        }

        public void setMili_number(int mili_number) {
            this.mili_number = mili_number;
        }

        public int getSame_sharer_buyer_mili_number() {
            return same_sharer_buyer_mili_number;
        }

        public void setSame_sharer_buyer_mili_number(int same_sharer_buyer_mili_number) {
            this.same_sharer_buyer_mili_number = same_sharer_buyer_mili_number;
        }

        public int getDiff_sharer_buyer_buyer_mili_number() {
            return diff_sharer_buyer_buyer_mili_number;
        }

        public void setDiff_sharer_buyer_buyer_mili_number(int diff_sharer_buyer_buyer_mili_number) {
            this.diff_sharer_buyer_buyer_mili_number = diff_sharer_buyer_buyer_mili_number;
        }

        public int getDiff_sharer_buyer_sharer_mili_number() {
            return diff_sharer_buyer_sharer_mili_number;
        }

        public void setDiff_sharer_buyer_sharer_mili_number(int diff_sharer_buyer_sharer_mili_number) {
            this.diff_sharer_buyer_sharer_mili_number = diff_sharer_buyer_sharer_mili_number;
        }
    }
}
