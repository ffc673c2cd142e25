/*
 * Response carrying a list of campaign items on top of the status and paging fields inherited from
 * BaseResult.
 */
package com.solnobex.app.enity;

import java.util.List;

public class CampaignFollowBean extends BaseResult{

    private List<CampaignResultBean> result;

    public List<CampaignResultBean> getResult() {
        return result;
    }

    public void setResult(List<CampaignResultBean> result) {
        this.result = result;
    }
}
