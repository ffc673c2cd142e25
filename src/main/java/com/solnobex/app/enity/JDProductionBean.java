/*
 * Wraps a single nested record reached through getData, whose values are all strings apart from
 * one int flag. The nested DataBean shares its simple name with the package-level DataBean class
 * but is a separate class; inside this class the simple name resolves to the nested one.
 */
package com.solnobex.app.enity;

public class JDProductionBean extends BaseResult {

    /**
     * Null until setData is called, so check getData() before reading any nested field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be built on its own without an enclosing JDProductionBean.
     */
    public static class DataBean {
        private String contentIdIdx;
        private String jdLink;
        /**
         * The only primitive field: it reads 0 when never set, while every String field reads
         * null.
         */
        private int isJdSale;
        /**
         * Unit price is kept as text here, whereas JdProductionLinkBean.DataBean holds its
         * wl_unit_price as a double.
         */
        private String wlUnitPrice;
        private String imgurl;
        private String goodsName;
        private String userId;
        private String miliNum;

        public String getContentIdIdx() {
            return contentIdIdx;
        }

        public void setContentIdIdx(String contentIdIdx) {
            this.contentIdIdx = contentIdIdx;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getWlUnitPrice() {
            return wlUnitPrice;
        }

        public void setWlUnitPrice(String wlUnitPrice) {
            this.wlUnitPrice = wlUnitPrice;
        }

        public int getIsJdSale() {
            return isJdSale;
        }

        public void setIsJdSale(int isJdSale) {
            this.isJdSale = isJdSale;
        }

        public String getJdLink() {
            return jdLink;
        }

        public void setJdLink(String jdLink) {
            this.jdLink = jdLink;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getMiliNum() {
            return miliNum;
        }

        public void setMiliNum(String miliNum) {
            this.miliNum = miliNum;
        }
    }
}
