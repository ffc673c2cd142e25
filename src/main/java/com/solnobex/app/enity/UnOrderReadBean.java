/*
 * Holds a count and a list of entries, where each entry carries ids, content-type numbers, flags,
 * a timestamp string and a small nested data object. Callers reach the values by going through
 * getResult(), then getUnread_list(), then each entry's getters. Gson is used for key mapping:
 * publicX takes its value from a key named "public" through @SerializedName. unread_count and
 * unread_list are stored separately, so nothing here keeps the count equal to the size of the
 * list.
 */
package com.solnobex.app.enity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnOrderReadBean extends BaseResult {


    /**
     * Null until set, as is unread_list inside it, so check both before iterating.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static, so it can be constructed without an enclosing UnOrderReadBean instance.
     */
    public static class ResultBean {
        public int getUnread_count() {
            return unread_count;
        }

        public void setUnread_count(int unread_count) {
            this.unread_count = unread_count;
        }

        public List<UnreadListBean> getUnread_list() {
            return unread_list;
        }

        public void setUnread_list(List<UnreadListBean> unread_list) {
            this.unread_list = unread_list;
        }

        /**
         * Stored as given, apart from the list: a count of 3 next to a list of 2 entries is kept
         * unchanged, so looping up to the count could index past the end of the list.
         */
        private int unread_count;
        private List<UnreadListBean> unread_list;

        public static class UnreadListBean {
            /**
             * id, recipient and both *_content_type fields are int and read 0 when never set,
             * while actor_object_id and target_object_id are Strings that read null.
             */
            private int id;
            private String level;
            private int recipient;
            private boolean unread;
            private int actor_content_type;
            private String actor_object_id;
            private String verb;
            /**
             * description and the two action_object fields are Object; through Gson a JSON null
             * stays null, a string becomes a String and a number becomes a Double, so check the
             * type before casting.
             */
            private Object description;
            private int target_content_type;
            private String target_object_id;
            private Object action_object_content_type;
            private Object action_object_object_id;
            /**
             * Kept as raw text; nothing here parses it into a date or time.
             */
            private String timestamp;
            // "public" is a Java keyword, so the JSON key is mapped explicitly
            @SerializedName("public")
            private boolean publicX;
            /**
             * deleted and emailed, like unread, default to false, so an absent flag cannot be told
             * apart from an explicit false.
             */
            private boolean deleted;
            private boolean emailed;
            /**
             * Refers to the UnreadListBean.DataBean declared below, which shadows the
             * package-level DataBean inside this class.
             */
            private DataBean data;
            private int slug;
            private String actor;
            private String target;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public int getRecipient() {
                return recipient;
            }

            public void setRecipient(int recipient) {
                this.recipient = recipient;
            }

            public boolean isUnread() {
                return unread;
            }

            public void setUnread(boolean unread) {
                this.unread = unread;
            }

            public int getActor_content_type() {
                return actor_content_type;
            }

            public void setActor_content_type(int actor_content_type) {
                this.actor_content_type = actor_content_type;
            }

            public String getActor_object_id() {
                return actor_object_id;
            }

            public void setActor_object_id(String actor_object_id) {
                this.actor_object_id = actor_object_id;
            }

            public String getVerb() {
                return verb;
            }

            public void setVerb(String verb) {
                this.verb = verb;
            }

            public Object getDescription() {
                return description;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public int getTarget_content_type() {
                return target_content_type;
            }

            public void setTarget_content_type(int target_content_type) {
                this.target_content_type = target_content_type;
            }

            public String getTarget_object_id() {
                return target_object_id;
            }

            public void setTarget_object_id(String target_object_id) {
                this.target_object_id = target_object_id;
            }

            public Object getAction_object_content_type() {
                return action_object_content_type;
            }

            public void setAction_object_content_type(Object action_object_content_type) {
                this.action_object_content_type = action_object_content_type;
            }

            public Object getAction_object_object_id() {
                return action_object_object_id;
            }

            public void setAction_object_object_id(Object action_object_object_id) {
                this.action_object_object_id = action_object_object_id;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            /**
             * The accessor follows the Java field name, not the JSON key, so callers use
             * isPublicX() and setPublicX().
             */
            public boolean isPublicX() {
                return publicX;
            }

            public void setPublicX(boolean publicX) {
                this.publicX = publicX;
            }

            public boolean isDeleted() {
                return deleted;
            }

            public void setDeleted(boolean deleted) {
                this.deleted = deleted;
            }

            public boolean isEmailed() {
                return emailed;
            }

            public void setEmailed(boolean emailed) {
                this.emailed = emailed;
            }

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public int getSlug() {
                return slug;
            }

            public void setSlug(int slug) {
                this.slug = slug;
            }

            public String getActor() {
                return actor;
            }

            public void setActor(String actor) {
                this.actor = actor;
            }

            public String getTarget() {
                return target;
            }

            public void setTarget(String target) {
                this.target = target;
            }

            /**
             * Holds only a type string and is separate from the other DataBean classes in this
             * package, despite sharing their simple name.
             */
            public static class DataBean {
                private String type;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }
}
