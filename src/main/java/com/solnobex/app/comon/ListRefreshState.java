/*
 * Integer codes telling list code which trigger started a data load.
 */
package com.solnobex.app.comon;

public class ListRefreshState {
    /**
     * 首次进页面 下拉刷新 加载更多
     */
    public final static int INIT_DATA = 0;
    public final static int DRAG_REFRESH = 1;
    public final static int LOAD_MORE = 2;
}
