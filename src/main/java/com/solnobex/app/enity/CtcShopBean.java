/*
 * Declares a class and a static nested ResultBean, neither of which has any fields or methods.
 */
package com.solnobex.app.enity;

public class CtcShopBean {


    public static class ResultBean {

    }
}
