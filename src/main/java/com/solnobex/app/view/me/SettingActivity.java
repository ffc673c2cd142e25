/*
 * Sets the title bar text and makes the ll_log_off row start LogOffActivity. This screen is not
 * finished, so leaving log-off returns here.
 */
package com.solnobex.app.view.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.view.CTitle;

/**
 * Settings: the way to account deletion (LogOffActivity).
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        showStatusBar = true;
        CTitle cTitle = findViewById(R.id.c_title);
        cTitle.setCustomerTitle("设置");
        // findViewById is not null-checked, so activity_setting must contain ll_log_off or
        // onCreate throws.
        findViewById(R.id.ll_log_off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, LogOffActivity.class));
            }
        });
    }

    @Override
    public void clickHeadDouble() {

    }
}
