/*
 * Maps the inbox answer. result wraps a results list of letters, and each letter has an id,
 * sender, body, and send and read times. The sender carries an id, avatar, nick name, gender and
 * solnobex_id.
 */
package com.solnobex.app.enity;

import java.util.List;

/**
 * Inbox letters (letter/inbox); read_at is empty while a letter is unread.
 */
public class MessageBean extends BaseResult {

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
        private SenderBean sender;
        private String body;
        /**
         * Both times are strings as sent, so test read_at with a check that covers empty text as
         * well as null.
         */
        private String read_at;
        private String sent_at;

        public int getId() {
            return id;
        }

        public SenderBean getSender() {
            return sender;
        }

        public String getBody() {
            return body;
        }

        public String getRead_at() {
            return read_at;
        }

        public String getSent_at() {
            return sent_at;
        }
    }

    public static class SenderBean {
        /**
         * This is the sender's user id, separate from the letter's id in ResultsBean.
         */
        private int id;
        private String avatar;
        private String nick_name;
        private int gender;
        private String solnobex_id;

        public int getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getGender() {
            return gender;
        }

        public String getSolnobex_id() {
            return solnobex_id;
        }
    }
}
