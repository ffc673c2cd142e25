/*
 * Maps the banner answer: result wraps a results list, and each entry has its own id, two image
 * urls and the int id of the campaign it links to.
 */
package com.solnobex.app.enity;

import java.util.List;

/**
 * Banner pictures (activity/picture/carousel_pictures/); activity is the campaign a banner opens.
 */
public class CarouselPicturesBean extends BaseResult {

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
        private int id;
        private String carousel_img;
        private String customized_img;
        /**
         * This is an int, so it reads 0 when never set.
         */
        private int activity;

        public int getId() {
            return id;
        }

        public String getCarousel_img() {
            return carousel_img;
        }

        public String getCustomized_img() {
            return customized_img;
        }

        public int getActivity() {
            return activity;
        }
    }
}
