/*
 * Sets up the shared agreement layout, then requests the articles of one kind and fills the title
 * bar and the web view from the first article. A waiting indicator covers the request and is
 * hidden on both success and error. A failed request or a non-success status leaves the screen
 * empty and shows no message.
 */
package com.solnobex.app.view.campaign;

import android.os.Bundle;
import android.webkit.WebView;

import com.solnobex.app.R;
import com.solnobex.app.base.BaseActivity;
import com.solnobex.app.comon.GsonTools;
import com.solnobex.app.comon.constants.CommonConfig;
import com.solnobex.app.comon.request.okhttp.RequestCallback;
import com.solnobex.app.comon.request.okhttp.RequestOK;
import com.solnobex.app.comon.request.okhttp.RequestParams;
import com.solnobex.app.comon.view.CTitle;
import com.solnobex.app.enity.ArticleBean;

/**
 * Shows the article of the kind given by the int extra TYPE_CASE (1 开拓新朋友, 2 课程, 3 与我为友):
 * its title in the title bar and its content as a page.
 */
public class ArticleCourseActivity extends BaseActivity {

    private CTitle cTitle;
    private WebView viewLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        showStatusBar = true;
        cTitle = findViewById(R.id.c_title);
        viewLoad = findViewById(R.id.view_load);
        // An intent without TYPE_CASE falls back to kind 1.
        getArticleArticles(getIntent().getIntExtra("TYPE_CASE", 1));
    }

    private void getArticleArticles(int type) {
        RequestParams params = new RequestParams();
        // The kind is the request's only parameter.
        params.put("type", type);
        showRequestWaiting();
        RequestOK.getArticleArticles(params, new RequestCallback() {
            @Override
            public void onResponse(String result) {
                tryHideRequestWaiting();
                ArticleBean articleBean = GsonTools.getInstance().jsonToBean(result, ArticleBean.class);
                // The first article of the kind is shown; an empty list leaves the screen blank.
                if (articleBean.status_code == CommonConfig.NEW_SERVER_SUCCESS && articleBean.getResult().getResults().size() > 0) {
                    ArticleBean.ResultsBean article = articleBean.getResult().getResults().get(0);
                    cTitle.setCustomerTitle(article.getTitle());
                    // With a null base URL the page resolves against about:blank, so relative
                    // links or images in the content do not load; the content needs absolute URLs.
                    viewLoad.loadDataWithBaseURL(null, article.getContent(), "text/html", "utf-8", null);
                }
            }

            @Override
            public void onError(Exception e) {
                // A network error only hides the indicator: nothing is shown and nothing is
                // retried.
                tryHideRequestWaiting();
            }
        });
    }

    @Override
    public void clickHeadDouble() {

    }
}
