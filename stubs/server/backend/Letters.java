/*
 * Handlers for private letters over Store.letters. Sending records the sender, recipient and body,
 * and a parent id only when it is positive. The inbox lists the caller's received letters newest
 * first, paged by offset and limit. Viewing stamps readAt only once, and viewing or deleting goes
 * through letter(), so only the recipient can do either.
 */
package backend;

import java.util.ArrayList;
import java.util.List;

import static backend.StubServer.done;
import static backend.StubServer.fail;
import static backend.StubServer.map;
import static backend.StubServer.ok;

/** Letters (private messages) between users. */
final class Letters {

    private final Store db;

    Letters(Store db) {
        this.db = db;
    }

    void routes(StubServer s) {
        s.route("POST", "letter/send", true, r -> {
            Store.User to = db.users.get(r.num("recipient_id", -1));
            if (to == null) {
                return fail(404, "收信人不存在");
            }
            if (r.text("body").isEmpty()) {
                return fail(400, "内容不能为空");
            }
            Store.Letter l = new Store.Letter();
            l.id = db.nextId();
            l.sender = r.user.id;
            l.recipient = to.id;
            l.body = r.text("body");
            int parent = r.num("parent_msg", 0);
            l.parentMsg = parent > 0 ? parent : null;
            l.sentAt = Store.now();
            db.letters.add(l);
            return done("发送成功");
        });
        s.route("GET", "letter/inbox", true, r -> {
            // the caller's letters, newest first
            int limit = r.num("limit", 10), offset = r.num("offset", 0), seen = 0;
            List<Object> list = new ArrayList<>();
            for (int i = db.letters.size() - 1; i >= 0; i--) {
                Store.Letter l = db.letters.get(i);
                if (l.recipient == r.user.id && seen++ >= offset && list.size() < limit) {
                    list.add(map("id", l.id, "body", l.body, "sent_at", l.sentAt, "read_at", l.readAt, "parent_msg", l.parentMsg,
                            "sender", db.userJson(db.users.get(l.sender)), "recipient", db.userJson(r.user)));
                }
            }
            return ok("", "result", map("results", list));
        });
        s.route("GET", "letter/unread_count", true, r -> {
            int count = 0;
            for (Store.Letter l : db.letters) {
                if (l.recipient == r.user.id && l.readAt == null) {
                    count++;
                }
            }
            return ok("", "result", map("unread_count", count));
        });
        s.route("PATCH", "letter/view/([^/]*)", true, r -> {
            Store.Letter l = letter(r);
            if (l == null) {
                return fail(404, "信件不存在");
            }
            if (l.readAt == null) {
                l.readAt = Store.now();
            }
            return done("已读");
        });
        s.route("DELETE", "letter/delete/([^/]*)", true, r -> {
            Store.Letter l = letter(r);
            if (l == null) {
                return fail(404, "信件不存在");
            }
            db.letters.remove(l);
            return done("删除成功");
        });
    }

    /** The letter of the path addressed to the caller, or null. */
    private Store.Letter letter(Req r) {
        for (Store.Letter l : db.letters) {
            if (l.id == r.pathNum(1) && l.recipient == r.user.id) {
                return l;
            }
        }
        return null;
    }
}
