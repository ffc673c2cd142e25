/*
 * Maps an article list answer: result wraps a results list, and each entry carries a title and
 * HTML content.
 */
package com.solnobex.app.enity;

import java.util.List;

/**
 * Articles of one kind (article/articles/?type=1|2|3); content is the article's page as HTML.
 */
public class ArticleBean extends BaseResult {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }
    }

    public static class ResultsBean {
        /**
         * Each entry exposes only title and content.
         */
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
