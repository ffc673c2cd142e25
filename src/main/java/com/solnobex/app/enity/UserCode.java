/*
 * Wraps one message string. CodeResult is an inner class, so each of its instances belongs to an
 * enclosing UserCode.
 */
package com.solnobex.app.enity;

public class UserCode extends BaseResult {

    public class CodeResult {
        public String message;
    }

    public CodeResult result;

    public CodeResult getResult() {
        return result;
    }

    public void setResult(CodeResult result) {
        this.result = result;
    }
}
