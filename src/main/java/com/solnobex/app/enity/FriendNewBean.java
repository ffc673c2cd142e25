/*
 * Maps the find-user answer: result is one user with an id, names, avatar, description, background
 * image, gender and the is_friend flag.
 */
package com.solnobex.app.enity;

/**
 * A user found by id (user/users/find/{id}/); is_friend tells whether they are already a friend.
 */
public class FriendNewBean extends BaseResult {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * id is an int, and solnobex_id is a separate string field, so the two cannot stand in for
         * each other.
         */
        private int id;
        private String avatar;
        private String description;
        private String find_background;
        private int gender;
        private String name;
        private String nick_name;
        private String solnobex_id;
        private String username;
        /**
         * Read through isIs_friend. A boolean field starts as false, so an unset value reads as
         * not a friend.
         */
        private boolean is_friend;

        public int getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDescription() {
            return description;
        }

        public String getFind_background() {
            return find_background;
        }

        public int getGender() {
            return gender;
        }

        public String getName() {
            return name;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getSolnobex_id() {
            return solnobex_id;
        }

        public String getUsername() {
            return username;
        }

        public boolean isIs_friend() {
            return is_friend;
        }
    }
}
