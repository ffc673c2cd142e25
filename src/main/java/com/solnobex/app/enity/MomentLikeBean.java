/*
 * Maps the like answer: result carries a single message string.
 */
package com.solnobex.app.enity;

/**
 * Answer to liking a moment (moments/add-likes).
 */
public class MomentLikeBean extends BaseResult {

    private MomentLikeResult result;

    public MomentLikeResult getResult() {
        return result;
    }

    public static class MomentLikeResult {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
