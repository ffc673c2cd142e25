/*
 * Handlers for friend requests and friendships, working on Store.requests and each User's friends
 * set. view() stamps a request as viewed only once, and accepting or rejecting a request also
 * marks it viewed. Accepting adds each user to the other's friends set, and removing a friend
 * deletes both sides. request() matches friend_request_id only against requests sent to the
 * caller, so only the recipient can view or act on a request.
 */
package backend;

import java.util.ArrayList;
import java.util.List;

import static backend.StubServer.done;
import static backend.StubServer.fail;
import static backend.StubServer.map;
import static backend.StubServer.ok;

/** Friend requests and friendships. */
final class Friends {

    private final Store db;

    Friends(Store db) {
        this.db = db;
    }

    void routes(StubServer s) {
        s.route("GET", "friend/users", true, r -> {
            List<Object> list = new ArrayList<>();
            for (int id : r.user.friends) {
                list.add(db.userJson(db.users.get(id)));
            }
            return ok("", "result", map("results", list));
        });
        s.route("GET", "friend/unread_request_count", true, r -> {
            int count = 0;
            for (Store.FriendRequest q : db.requests) {
                if (q.to == r.user.id && q.viewed == null) {
                    count++;
                }
            }
            return ok("", "result", map("unread_friend_request_count", count));
        });
        s.route("POST", "friend/add", true, r -> {
            Store.User other = db.users.get(r.num("other_user_id", -1));
            if (other == null) {
                return fail(404, "用户不存在");
            }
            if (other == r.user) {
                return fail(400, "不能添加自己为好友");
            }
            if (r.user.friends.contains(other.id)) {
                return fail(400, "你们已经是好友了");
            }
            for (Store.FriendRequest q : db.requests) {
                if (q.from == r.user.id && q.to == other.id && !q.accepted && q.rejected == null) {
                    return fail(400, "已发送过好友请求，请等待对方验证");
                }
            }
            Store.FriendRequest q = new Store.FriendRequest();
            q.id = db.nextId();
            q.from = r.user.id;
            q.to = other.id;
            q.message = r.text("message");
            db.requests.add(q);
            return done("好友请求已发送");
        });
        s.route("GET", "friend/all_requests", true, r -> {
            List<Object> list = new ArrayList<>();
            for (int i = db.requests.size() - 1; i >= 0; i--) {
                Store.FriendRequest q = db.requests.get(i);
                if (q.to == r.user.id) {
                    list.add(map("id", q.id, "message", q.message, "messageX", q.message, "viewed", q.viewed,
                            "rejected", q.rejected, "accepted", q.accepted,
                            "from_user", db.userJson(db.users.get(q.from)), "to_user", db.userJson(r.user)));
                }
            }
            return ok("", "result", list);
        });
        s.route("POST", "friend/mark_request_viewed", true, r -> {
            Store.FriendRequest q = request(r);
            if (q == null) {
                return fail(404, "好友请求不存在");
            }
            view(q);
            return ok("");
        });
        s.route("POST", "friend/accept", true, r -> {
            Store.FriendRequest q = request(r);
            if (q == null || q.rejected != null) {
                return fail(q == null ? 404 : 400, q == null ? "好友请求不存在" : "该请求已被拒绝");
            }
            view(q);
            q.accepted = true;
            r.user.friends.add(q.from);
            db.users.get(q.from).friends.add(r.user.id);
            return done("已添加好友");
        });
        s.route("POST", "friend/reject", true, r -> {
            Store.FriendRequest q = request(r);
            if (q == null || q.accepted) {
                return fail(q == null ? 404 : 400, q == null ? "好友请求不存在" : "已接受该请求");
            }
            view(q);
            q.rejected = Store.now();
            return done("已拒绝");
        });
        s.route("POST", "friend/remove", true, r -> {
            Store.User other = db.users.get(r.num("friend_user_id", -1));
            if (other == null || !r.user.friends.remove(other.id)) {
                return fail(400, "你们还不是好友");
            }
            other.friends.remove(r.user.id);
            return done("已删除好友");
        });
    }

    /** The caller's incoming request named by friend_request_id, or null. */
    private Store.FriendRequest request(Req r) {
        int id = r.num("friend_request_id", -1);
        for (Store.FriendRequest q : db.requests) {
            if (q.id == id && q.to == r.user.id) {
                return q;
            }
        }
        return null;
    }

    private static void view(Store.FriendRequest q) {
        if (q.viewed == null) {
            q.viewed = Store.now();
        }
    }
}
