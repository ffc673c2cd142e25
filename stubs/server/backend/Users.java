package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

import static backend.StubServer.done;
import static backend.StubServer.fail;
import static backend.StubServer.map;
import static backend.StubServer.ok;

/** Sign-in by SMS code, profiles, finding a user, deleting the account. */
final class Users {

    private final Store db;
    private final SecureRandom random = new SecureRandom();

    Users(Store db) {
        this.db = db;
    }

    void routes(StubServer s) {
        s.route("POST", "user/codes", false, r -> {
            // operation "1" is the login code, "2" the withdrawal code; the old cash screen sends account/type
            String mobile = r.param("mobile") != null ? r.text("mobile") : r.text("account");
            String operation = r.param("operation") != null ? r.text("operation") : r.param("type") != null ? r.text("type") : "1";
            if (!mobile.matches("\\d{11}")) {
                return fail(400, "请输入正确的手机号码");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            db.codes.put(mobile + "/" + operation, code);
            db.lastCodes.put(mobile, code);
            System.out.println("SMS to " + mobile + ": " + code);
            return done("验证码已发送");
        });
        s.route("POST", "user/phone-login", false, r -> {
            String mobile = r.text("mobile");
            String key = mobile + "/1";
            if (r.text("otp").isEmpty() || !r.text("otp").equals(db.codes.get(key))) {
                return fail(400, "验证码错误");
            }
            db.codes.remove(key);
            db.lastCodes.remove(mobile);
            Store.User u = db.byMobile(mobile);
            if (u == null) {
                u = db.newUser(mobile);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            db.tokens.put(token, u.id);
            return ok("登录成功", "result", map("token", token, "id", u.id, "solnobex_id", u.solnobex_id, "need_register", u.needRegister));
        });
        s.route("GET", "user/users/([^/]*)", true, r -> {
            Store.User u = "me".equals(r.path.group(1)) ? r.user : db.users.get(r.pathNum(1));
            if (u == null) {
                return fail(404, "用户不存在");
            }
            JsonObject o = db.userJson(u);
            if (u == r.user) {
                o.addProperty("mobile", u.mobile);
            }
            return ok("", "result", o);
        });
        s.route("PUT", "user/users/([^/]*)", true, r -> {
            Store.User u = r.user;
            if (!"me".equals(r.path.group(1)) && r.pathNum(1) != u.id) {
                return fail(403, "只能修改自己的资料");
            }
            u.nick_name = or(r, "nick_name", u.nick_name);
            u.username = or(r, "username", u.username);
            u.name = or(r, "name", u.name);
            u.description = or(r, "description", u.description);
            u.gender = r.num("gender", u.gender);
            Req.Part avatar = r.file("avatar"), background = r.file("pic1");
            if (avatar != null) {
                u.avatar = r.keep(avatar);
            }
            if (background != null) {
                u.find_background = r.keep(background);
            }
            u.needRegister = false;
            return ok("保存成功", "result", db.userJson(u));
        });
        s.route("GET", "user/users/find/([^/]*)", true, r -> {
            String q = r.path.group(1).isEmpty() ? r.text("phone_number_or_solnobex_id") : r.path.group(1);
            for (Store.User u : db.users.values()) {
                if (q.equals(u.mobile) || q.equals(u.solnobex_id)) {
                    JsonObject o = db.userJson(u);
                    o.addProperty("is_friend", r.user.friends.contains(u.id));
                    return ok("", "result", o);
                }
            }
            return fail(404, "未找到该用户");
        });
        s.route("POST", "user/remove", true, r -> {
            db.remove(r.user);
            return ok("账号已注销");
        });
    }

    private static String or(Req r, String key, String old) {
        return r.param(key) == null ? old : r.text(key);
    }
}
