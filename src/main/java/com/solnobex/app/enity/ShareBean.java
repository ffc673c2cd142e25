package com.solnobex.app.enity;

/**
 * Answer of the campaign share, favourite and JD promotion link requests; message is the text or link.
 */
public class ShareBean extends BaseResult {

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
