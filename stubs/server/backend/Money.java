/*
 * Handlers for notices, device tokens, the 米粒 account, orders, withdrawals and the payout account,
 * built on the Store's seeded orders and notices and its withdrawals and payouts. account() sums
 * the caller's orders, using the buyer or sharer fields as is_buyer selects. It adds settled
 * rebates to one total and pending rebates to another, and subtracts withdrawals from the settled
 * total. A withdrawal needs a bound payout account or a zfbno, the code stored under mobile +
 * "/2", and a positive amount no larger than that balance. It then removes the code and records a
 * Withdrawal. History lists are paged by page(), where page_num starts at 1.
 */
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.StubServer.fail;
import static backend.StubServer.map;
import static backend.StubServer.ok;

/** Notices, devices, the 米粒 account (orders, withdrawals) and the Alipay payout account. */
final class Money {

    private final Store db;

    Money(Store db) {
        this.db = db;
    }

    void routes(StubServer s) {
        s.route("GET", "notice/unread_list/(order|insured)", true, r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Notice n : notices(r, r.path.group(1))) {
                if (n.unread) {
                    list.add(map("id", n.id, "level", "info", "recipient", r.user.id, "unread", true, "verb", n.verb,
                            "description", n.description, "target_object_id", n.target_object_id, "timestamp", n.timestamp,
                            "public", true, "deleted", false, "emailed", false, "data", map("type", n.category),
                            "slug", n.id, "actor", "系统", "target", n.target_object_id));
                }
            }
            return ok("", "result", map("unread_count", list.size(), "unread_list", list));
        });
        s.route("POST", "notice/mark-category-as-read/(order|insured)", true, r -> {
            notices(r, r.path.group(1)).forEach(n -> n.unread = false);
            return ok("已标记为已读");
        });
        s.route("POST", "notice/mark-all-as-read", true, r -> {
            notices(r, null).forEach(n -> n.unread = false);
            return ok("已全部标记为已读");
        });
        s.route("POST", "notice/add_device", true, r -> {
            if (r.text("device_token").isEmpty()) {
                return fail(400, "缺少设备标识");
            }
            r.user.deviceToken = r.text("device_token");
            return ok("设备已登记");
        });
        s.route("GET", "sources/accounting_info", true, r -> {
            int[] account = account(r.user);
            return ok("", "result", map("balance_cents", account[0], "estimate_unrefund_amount_cents", account[1],
                    "total_cashout_amount_cents", account[2]));
        });
        s.route("GET", "sources/orders_history", true, r -> ok("", "result", page(r, orders(r.user))));
        s.route("GET", "sources/withdraw_history", true, r -> {
            List<Store.Withdrawal> list = new ArrayList<>();
            for (Store.Withdrawal w : db.withdrawals) {
                if (w.user == r.user.id) {
                    list.add(0, w);
                }
            }
            return ok("", "result", page(r, list));
        });
        s.route("GET", "sources/get_payout_account", true, r -> {
            Store.Payout p = db.payouts.get(r.user.id);
            return p == null ? map("status_code", 404, "message", "未绑定支付宝账户") : ok("", "result", p);
        });
        s.route("POST", "sources/create_payout_account", true, r -> {
            if (r.text("alipay_account").isEmpty() || r.text("real_name").isEmpty()) {
                return fail(400, "请填写支付宝账号和真实姓名");
            }
            return ok("绑定成功", "result", bind(r.user, r.text("alipay_account"), r.text("real_name")));
        });
        s.route("DELETE", "sources/delete_payout_account", true, r -> {
            db.payouts.remove(r.user.id);
            return ok("解绑成功");
        });
        s.route("POST", "sources/withdraw", true, r -> {
            String key = r.user.mobile + "/2";
            // the old cash screen sends money and code, and its Alipay account (zfbno, name) each time
            int amount = r.num("amount_cents", r.num("money", 0));
            String otp = r.param("otp") != null ? r.text("otp") : r.text("code");
            if (db.payouts.get(r.user.id) == null && r.text("zfbno").isEmpty()) {
                return fail(400, "未绑定支付宝账户");
            }
            if (otp.isEmpty() || !otp.equals(db.codes.get(key))) {
                return fail(400, "验证码错误");
            }
            if (amount <= 0) {
                return fail(400, "请输入正确的提现金额");
            }
            if (amount > account(r.user)[0]) {
                return fail(400, "余额不足");
            }
            db.codes.remove(key);
            db.lastCodes.remove(r.user.mobile);
            if (!r.text("zfbno").isEmpty()) {
                bind(r.user, r.text("zfbno"), r.text("name"));
            }
            Store.Withdrawal w = new Store.Withdrawal();
            w.user = r.user.id;
            w.amount_cents = amount;
            w.created_at = Store.now();
            w.alipay_transaction_id = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + db.nextId();
            db.withdrawals.add(w);
            return ok("提现成功");
        });
    }

    /** The page of the list that page_num (from 1) and page_size (10 if absent) ask for. */
    private static <T> List<T> page(Req r, List<T> list) {
        int size = Math.max(r.num("page_size", 10), 0), from = Math.min(Math.max((r.num("page_num", 1) - 1) * size, 0), list.size());
        return list.subList(from, Math.min(from + size, list.size()));
    }

    /** Makes the Alipay account the user's payout account. */
    private Store.Payout bind(Store.User u, String account, String realName) {
        Store.Payout p = new Store.Payout();
        p.alipay_account = account;
        p.real_name = realName;
        db.payouts.put(u.id, p);
        return p;
    }

    /** The caller's notices of the category (all of them for null). */
    private List<Store.Notice> notices(Req r, String category) {
        List<Store.Notice> list = new ArrayList<>();
        for (Store.Notice n : db.notices) {
            if (n.phone.equals(r.user.mobile) && (category == null || n.category.equals(category))) {
                list.add(n);
            }
        }
        list.sort(Comparator.comparing((Store.Notice n) -> n.timestamp).reversed());
        return list;
    }

    /** The orders of the user's phone, as buyer or as sharer, newest first. */
    private List<JsonObject> orders(Store.User u) {
        List<JsonObject> list = new ArrayList<>();
        for (Store.Order o : db.orders) {
            boolean buyer = o.buyer_phone.equals(u.mobile);
            if (buyer || u.mobile.equals(o.sharer_phone)) {
                JsonObject j = StubServer.GSON.toJsonTree(o).getAsJsonObject();
                for (String key : new String[] {"buyer_phone", "buyer_nick_name", "sharer_phone", "sharer_nick_name"}) {
                    j.remove(key);
                }
                j.addProperty("is_buyer", buyer);
                j.add("buyer", StubServer.GSON.toJsonTree(map("nick_name", nickName(o.buyer_phone, o.buyer_nick_name))));
                j.add("sharer", StubServer.GSON.toJsonTree(map("nick_name", nickName(o.sharer_phone, o.sharer_nick_name))));
                list.add(j);
            }
        }
        list.sort(Comparator.comparing((JsonObject j) -> j.get("created_at").getAsString()).reversed());
        return list;
    }

    /** The nick name of the user with the phone, if one signed up and chose one, else the seeded name. */
    private String nickName(String phone, String seeded) {
        Store.User u = db.byMobile(phone);
        return u == null || u.nick_name.isEmpty() ? seeded : u.nick_name;
    }

    /** Withdrawable (settled rebates minus withdrawals), pending (rebates not yet settled) and withdrawn 米粒. */
    private int[] account(Store.User u) {
        int pending = 0, settled = 0, withdrawn = 0;
        for (JsonObject o : orders(u)) {
            String status = o.get("refund_status").getAsString(), who = o.get("is_buyer").getAsBoolean() ? "" : "sharer_";
            if (status.equals("已到账")) {
                settled += o.get(who + "actual_fee_cents").getAsInt();
            } else if (!status.equals("已取消")) {
                pending += o.get(who + "tentative_refund_cents").getAsInt();
            }
        }
        for (Store.Withdrawal w : db.withdrawals) {
            if (w.user == u.id) {
                withdrawn += w.amount_cents;
            }
        }
        return new int[] {settled - withdrawn, pending, withdrawn};
    }
}
