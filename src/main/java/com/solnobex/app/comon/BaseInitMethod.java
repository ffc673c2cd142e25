/*
 * Contract for classes that build their views and then load their data.
 */
package com.solnobex.app.comon;

public interface BaseInitMethod {
 void initView();
 void initData();
}
