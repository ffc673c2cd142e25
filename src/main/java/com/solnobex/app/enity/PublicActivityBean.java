/*
 * Maps one page of public campaigns or of a search: result wraps a results list of
 * CampaignResultBean entries, one per campaign.
 */
package com.solnobex.app.enity;

import java.util.List;

/**
 * One page of public campaigns (activity/list-public-activities/, activity/activity/?search=).
 */
public class PublicActivityBean extends BaseResult {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<CampaignResultBean> results;

        public List<CampaignResultBean> getResults() {
            return results;
        }
    }
}
