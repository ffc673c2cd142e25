/*
 * Carries a campaign's item links in DataBean. The outer class has no fields and only groups the
 * two nested types.
 */
package com.solnobex.app.enity;

import java.util.List;

/**
 * Old-server campaign detail: the campaign's item links.
 */
public class ActivityDetail {

    public static class DataBean {
        private List<ActvItemBean> actv_item;

        public List<ActvItemBean> getActv_item() {
            return actv_item;
        }
    }

    public static class ActvItemBean {
        private String actv_url;

        public String getActv_url() {
            return actv_url;
        }
    }
}
