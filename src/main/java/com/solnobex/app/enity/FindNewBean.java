/*
 * Maps one page of the moments feed. The outer result is an object whose own result field holds
 * the list, so the moments are read as getResult().getResult(). Each ResultBeans entry carries its
 * author, text and creation time, the shared campaign with its pictures, and its lists of likes
 * and comments. A comment names its writer, and through ParentBean it names the comment it
 * answers.
 */
package com.solnobex.app.enity;

import java.util.List;

/**
 * One page of moments (moments/post); the list is result.result.
 */
public class FindNewBean extends BaseResult {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * The same key name appears one level down. ResultBean and ResultBeans differ by one
         * letter: the first is the page, the second is one moment.
         */
        private List<ResultBeans> result;

        public List<ResultBeans> getResult() {
            return result;
        }
    }

    /**
     * One moment, with the campaign it shares, its likes and its comments.
     */
    public static class ResultBeans {
        private int id;
        private UserBean user;
        private String content;
        /**
         * created_at is the raw string from the answer, so parse it before comparing times.
         */
        private String created_at;
        /**
         * post_activity is the shared campaign. Its pictures use carousel_img, the same key as the
         * banner list.
         */
        private PostActivityBean post_activity;
        private List<LikesBean> likes;
        private List<CommentsBean> comments;

        public int getId() {
            return id;
        }

        public UserBean getUser() {
            return user;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public PostActivityBean getPost_activity() {
            return post_activity;
        }

        public List<LikesBean> getLikes() {
            return likes;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }
    }

    public static class UserBean {
        private int id;
        private String avatar;
        private String nick_name;

        public int getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }
    }

    public static class PostActivityBean {
        private int id;
        private String description;
        private List<PicturesBean> pictures;

        public int getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        public List<PicturesBean> getPictures() {
            return pictures;
        }
    }

    public static class PicturesBean {
        private String carousel_img;

        public String getCarousel_img() {
            return carousel_img;
        }
    }

    /**
     * A like has no numeric id; its user is named only by solnobex_id and nick_name.
     */
    public static class LikesBean {
        private String solnobex_id;
        private String nick_name;

        public String getSolnobex_id() {
            return solnobex_id;
        }

        public String getNick_name() {
            return nick_name;
        }
    }

    /**
     * A comment; parent is the comment it answers (id 0 when it answers the moment).
     */
    public static class CommentsBean {
        private int id;
        private String content;
        private ReplierBean replier;
        /**
         * For a reply to comment 12 written by B, parent.getId() is 12 and parent.getReplier()
         * returns B's nick_name and solnobex_id.
         */
        private ParentBean parent;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public ReplierBean getReplier() {
            return replier;
        }

        public ParentBean getParent() {
            return parent;
        }
    }

    /**
     * Shared by CommentsBean and ParentBean, so a comment's writer and the writer it answers have
     * the same two fields.
     */
    public static class ReplierBean {
        private String nick_name;
        private String solnobex_id;

        public String getNick_name() {
            return nick_name;
        }

        public String getSolnobex_id() {
            return solnobex_id;
        }
    }

    public static class ParentBean {
        private int id;
        private ReplierBean replier;

        public int getId() {
            return id;
        }

        public ReplierBean getReplier() {
            return replier;
        }
    }
}
