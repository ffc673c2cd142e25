package com.solnobex.app.enity;

/**
 * Answer to sending a letter (letter/send/); result may be absent.
 */
public class MessageReplayBean extends BaseResult {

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
