/*
 * Sets the title bar text and places a CampaignFragment2 in the fl_campaign container; the
 * activity itself holds no other logic.
 */
package com.solnobex.app.view.campaign;

import android.os.Bundle;

import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.view.CTitle;

/**
 * My favourite campaigns: hosts CampaignFragment2, which under this host lists them without its
 * own title.
 */
public class CampaignActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign);
        showStatusBar = true;
        CTitle cTitle = findViewById(R.id.c_title);
        cTitle.setCustomerTitle("我的活动");
        // Only on first creation. After recreation the fragment manager restores the existing
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_campaign, new CampaignFragment2()).commit();
        }
    }

    @Override
    public void clickHeadDouble() {

    }
}
