package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's own backend (CommonConfig.SERVICE2 + a path), which cannot be reached here:
 * a small in-memory server on 127.0.0.1 that answers every path the app calls (RequestOK, the feed post
 * of AddFindActivity, WithdrawalActivity) the way the app sends and reads them, from its seed
 * (seed.json beside it) and what its users do. SMS codes (user/codes/, operation "1" login, "2"
 * withdrawal) are not texted but printed ("SMS to <mobile>: <code>") and given by smsCode. Pictures,
 * seeded and uploaded, are served under /media/.
 *
 * Seed that tests can rely on:
 * - phone 13800000001 buys the six seeded orders (JD240501001 and JD240503002 已到账 300 + 500 米粒,
 *   JD240510003 待结算 120, JD240512004 已付款 80 and price-monitored, JD240514005 已取消, MT240515006
 *   待结算 20): signed in, it has 800 米粒 to withdraw and 220 pending; it has two unread order
 *   notices and one insured notice.
 * - phone 13800000002 shared JD240501001 to JD240514005: 400 米粒 to withdraw, 100 pending, one order
 *   notice.
 * - public campaigns 1 to 25 (sku ids 200000000001 to 200000000025); 3 and 7 are JD self-run with an
 *   empty shop name; the banner shows pictures of campaigns 1, 5 and 9; "茶" finds campaigns 4, 10, 23.
 * - JD products with 35 days of prices: sku 100000000101, 100000000102, 100000000103 (a link such
 *   as https://item.jd.com/100000000101.html finds them).
 * - articles 1, 2 (type 1), 3, 4 (type 2), 5 (type 3).
 */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    interface Handler {
        Map<String, Object> handle(Req r);
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean needsUser;
        final Handler handler;

        Route(String method, Pattern path, boolean needsUser, Handler handler) {
            this.method = method;
            this.path = path;
            this.needsUser = needsUser;
            this.handler = handler;
        }
    }

    private final HttpServer http;
    private final Store db;
    private final List<Route> routes = new ArrayList<>();

    private StubServer(HttpServer http) {
        this.http = http;
        db = new Store(url());
        new Users(db).routes(this);
        new Friends(db).routes(this);
        new Letters(db).routes(this);
        new Feed(db).routes(this);
        new Campaigns(db).routes(this);
        new Money(db).routes(this);
    }

    /** Starts a server on 127.0.0.1 at the port, or at a free one for 0. */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            StubServer server = new StubServer(http);
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code made for the number and not yet used, or null. */
    public String smsCode(String mobile) {
        synchronized (db) {
            return db.lastCodes.get(mobile);
        }
    }

    /** Serves method + path (without its trailing slash, {@code ([^/]*)} for a path part). */
    void route(String method, String path, boolean needsUser, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), needsUser, handler));
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** A success answer with the message and the given fields. */
    static Map<String, Object> ok(String message, Object... keysAndValues) {
        Map<String, Object> m = map("status_code", 200, "message", message);
        m.putAll(map(keysAndValues));
        return m;
    }

    /** A success answer whose result carries the message (the app shows result.message). */
    static Map<String, Object> done(String message) {
        return ok(message, "result", map("message", message));
    }

    /** A failure; result.message repeats the message for the callers that read it there. */
    static Map<String, Object> fail(int status, String message) {
        return map("status_code", status, "message", message, "result", map("message", message));
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                media(ex, path.substring("/media/".length()));
                return;
            }
            Map<?, ?> answer;
            synchronized (db) {
                try {
                    answer = answer(ex, path.substring(1).replaceFirst("/$", ""), body);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    answer = fail(500, "服务器错误：" + e);
                }
            }
            byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders((Integer) answer.get("status_code"), out.length);
            ex.getResponseBody().write(out);
        }
    }

    private Map<String, Object> answer(HttpExchange ex, String path, byte[] body) {
        boolean known = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (!m.matches()) {
                continue;
            }
            known = true;
            if (!route.method.equals(ex.getRequestMethod())) {
                continue;
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            Integer id = auth != null && auth.startsWith("Bearer ") ? db.tokens.get(auth.substring(7).trim()) : null;
            Store.User user = id == null ? null : db.users.get(id);
            if (route.needsUser && user == null) {
                return map("status_code", 401, "message", "身份认证信息未提供或已失效");
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> query = params(ex.getRequestURI().getRawQuery());
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.startsWith("application/x-www-form-urlencoded")) {
                query.putAll(params(text));
            }
            JsonObject json = text.trim().startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
            List<Req.Part> parts = type.startsWith("multipart/") ? multipart(body) : Collections.emptyList();
            return route.handler.handle(new Req(db, m, query, json, parts, user));
        }
        return known ? fail(405, "不支持的请求方法") : fail(404, "Not found");
    }

    private static Map<String, String> params(String query) {
        Map<String, String> m = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                m.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    /** The parts of a multipart/form-data body; the boundary is taken from its first line. */
    private static List<Req.Part> multipart(byte[] body) {
        List<Req.Part> parts = new ArrayList<>();
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int eol = s.indexOf("\r\n");
        if (!s.startsWith("--") || eol < 0) {
            return parts;
        }
        for (String chunk : ("\r\n" + s).split(Pattern.quote("\r\n" + s.substring(0, eol)))) {
            int head = chunk.indexOf("\r\n\r\n");
            if (!chunk.startsWith("\r\n") || head < 0) {
                continue;
            }
            String headers = new String(chunk.substring(2, head).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Matcher name = NAME.matcher(headers), file = FILE.matcher(headers);
            if (name.find()) {
                Req.Part p = new Req.Part();
                p.name = name.group(1);
                p.filename = file.find() ? file.group(1) : null;
                p.data = chunk.substring(head + 4).getBytes(StandardCharsets.ISO_8859_1);
                parts.add(p);
            }
        }
        return parts;
    }

    private void media(HttpExchange ex, String name) throws IOException {
        byte[] data;
        synchronized (db) {
            data = db.uploads.get(name);
        }
        if (data == null && name.matches("[\\w.-]+")) {
            try (InputStream in = StubServer.class.getResourceAsStream("media/" + name)) {
                data = in == null ? null : in.readAllBytes();
            }
        }
        if (data == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "image/png");
        ex.sendResponseHeaders(200, data.length);
        ex.getResponseBody().write(data);
    }
}
