package com.solnobex.app.enity;

/**
 * Answer to deleting a letter (letter/delete/{id}/).
 */
public class MessageRely extends BaseResult {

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
