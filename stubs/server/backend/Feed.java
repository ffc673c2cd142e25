/*
 * In-memory handlers for the feed, registered on the StubServer, that list, create and delete
 * posts, toggle likes, and add or delete comments in the shared Store lists. Listing walks
 * db.posts from the end, so the newest come first. It counts every post by the caller or a friend
 * into count, but keeps only those past offset, up to limit. post() renders each post with its
 * likers, its comments and their parent comments, a campaign (an empty one when the post has none)
 * and pic1..pic9 padded with "".
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static backend.StubServer.done;
import static backend.StubServer.fail;
import static backend.StubServer.map;
import static backend.StubServer.ok;

/** The feed (moments): posts, likes and comments. */
final class Feed {

    private final Store db;

    Feed(Store db) {
        this.db = db;
    }

    void routes(StubServer s) {
        s.route("GET", "moments/post", true, r -> {
            // the caller's and their friends' posts, newest first
            int limit = r.num("limit", 10), offset = r.num("offset", 0), seen = 0;
            List<Object> list = new ArrayList<>();
            for (int i = db.posts.size() - 1; i >= 0; i--) {
                Store.Post p = db.posts.get(i);
                if ((p.user == r.user.id || r.user.friends.contains(p.user)) && seen++ >= offset && list.size() < limit) {
                    list.add(post(p));
                }
            }
            return ok("", "result", map("result", list, "count", seen));
        });
        s.route("POST", "moments/post", true, r -> {
            List<Req.Part> files = new ArrayList<>();
            for (int i = 1; i <= 9; i++) {
                if (r.file("pic" + i) != null) {
                    files.add(r.file("pic" + i));
                }
            }
            if (r.text("content").isEmpty() && files.isEmpty()) {
                return fail(400, "内容或者图片不能为空");
            }
            Store.Post p = db.newPost(r.user, null, r.text("content"));
            for (Req.Part f : files) {
                p.pics.add(r.keep(f));
            }
            return ok("发布成功", "result", post(p));
        });
        s.route("DELETE", "moments/post/([^/]*)", true, r -> {
            Store.Post p = find(r.pathNum(1));
            if (p == null) {
                return fail(404, "动态不存在");
            }
            if (p.user != r.user.id) {
                return fail(403, "只能删除自己的动态");
            }
            db.posts.remove(p);
            db.comments.removeIf(c -> c.post == p.id);
            return ok("删除成功");
        });
        s.route("POST", "moments/add-likes", true, r -> {
            Store.Post p = find(r.num("post_id", -1));
            if (p == null) {
                return fail(404, "动态不存在");
            }
            boolean liked = p.likes.add(r.user.id) || !p.likes.remove(r.user.id);
            return done(liked ? "点赞成功" : "已取消点赞");
        });
        s.route("POST", "comment/comments", true, r -> {
            Store.Post p = find(r.num("post", -1));
            if (p == null) {
                return fail(404, "动态不存在");
            }
            if (r.text("content").isEmpty()) {
                return fail(400, "评论内容不能为空");
            }
            int parent = r.num("parent", 0);
            if (parent != 0 && (comment(parent) == null || comment(parent).post != p.id)) {
                return fail(400, "回复的评论不存在");
            }
            Store.Comment c = new Store.Comment();
            c.id = db.nextId();
            c.post = p.id;
            c.user = r.user.id;
            c.parent = parent;
            c.content = r.text("content");
            c.createdAt = Store.now();
            db.comments.add(c);
            return done("评论成功");
        });
        s.route("DELETE", "comment/comments/([^/]*)", true, r -> {
            Store.Comment c = comment(r.pathNum(1));
            if (c == null) {
                return fail(404, "评论不存在");
            }
            if (c.user != r.user.id) {
                return fail(403, "只能删除自己的评论");
            }
            db.comments.remove(c);
            return ok("删除成功");
        });
    }

    private Store.Post find(int id) {
        for (Store.Post p : db.posts) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    private Store.Comment comment(int id) {
        for (Store.Comment c : db.comments) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    /**
     * A post as the feed shows it. A post without a campaign carries an empty one, and its pictures
     * as pic1..pic9.
     */
    private Map<String, Object> post(Store.Post p) {
        List<Object> likes = new ArrayList<>(), comments = new ArrayList<>();
        for (int id : p.likes) {
            likes.add(db.userJson(db.users.get(id)));
        }
        for (Store.Comment c : db.comments) {
            if (c.post == p.id) {
                Store.Comment parent = comment(c.parent);
                comments.add(map("id", c.id, "content", c.content, "created_at", c.createdAt,
                        "replier", db.userJson(db.users.get(c.user)),
                        "parent", parent == null ? null : map("id", parent.id, "content", parent.content,
                                "replier", db.userJson(db.users.get(parent.user)))));
            }
        }
        Object campaign = p.campaign == null ? map("id", 0, "description", "", "pictures", Collections.emptyList())
                : db.campaignJson(db.campaigns.get(p.campaign));
        Map<String, Object> m = map("id", p.id, "content", p.content, "created_at", p.createdAt,
                "user", db.userJson(db.users.get(p.user)), "post_activity", campaign, "likes", likes, "comments", comments);
        for (int i = 0; i < 9; i++) {
            m.put("pic" + (i + 1), i < p.pics.size() ? p.pics.get(i) : "");
        }
        return m;
    }
}
