/*
 * Holds one old-server moment as nine separate picture fields rather than a list. A caller
 * collects the pictures by reading pic1 through pic9 one by one and checking each for a value,
 * since the class offers no count or iteration.
 */
package com.solnobex.app.enity;

/**
 * Old-server moment: up to nine picture urls, empty where unused.
 */
public class FindBean {

    public static class DataBean {
        /**
         * Each getter returns its own field unchanged, with no check.
         */
        private String pic1;
        private String pic2;
        private String pic3;
        private String pic4;
        private String pic5;
        private String pic6;
        private String pic7;
        private String pic8;
        private String pic9;

        public String getPic1() {
            return pic1;
        }

        public String getPic2() {
            return pic2;
        }

        public String getPic3() {
            return pic3;
        }

        public String getPic4() {
            return pic4;
        }

        public String getPic5() {
            return pic5;
        }

        public String getPic6() {
            return pic6;
        }

        public String getPic7() {
            return pic7;
        }

        public String getPic8() {
            return pic8;
        }

        public String getPic9() {
            return pic9;
        }
    }
}
