package com.solnobex.app.enity;

/**
 * Meituan promotion link (click/get-mt-promotion-link/); message is the deep link.
 */
public class MtPromotionLinkBean extends BaseResult {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
