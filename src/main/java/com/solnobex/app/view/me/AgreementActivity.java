package com.solnobex.app.view.me;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.view.CTitle;

/**
 * Shows the page of the extra URL (the agreement and privacy pages in the assets) under the
 * title of the extra TITLE.
 */
public class AgreementActivity extends BaseActivity {
    public static String URL = "url";
    public static String TITLE = "title";

    @BindView(R.id.view_load)
    WebView viewLoad;
    @BindView(R.id.c_title)
    CTitle cTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        showStatusBar = true;
        cTitle.setCustomerTitle(getIntent().getStringExtra(TITLE));
        viewLoad.loadUrl(getIntent().getStringExtra(URL));
    }

    @Override
    public void clickHeadDouble() {

    }
}
