/*
 * Holds the stub server's whole state in memory. This covers users, login tokens, codes and
 * uploads, the campaigns, products, articles, orders and notices seeded from seed.json, and the
 * friend requests, letters, posts, comments, withdrawals and payouts that users create. The
 * constructor fills each campaign's commission, refund and link fields through priceCampaign. It
 * also turns picture and product image names into media URLs and gives pictures fresh ids. Users
 * are numbered from 1, and all other records take ids from 1000 through nextId. remove() deletes a
 * user along with every record that points at them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The server's state: the seed (seed.json) and everything the users make, in memory. Handlers run one
 * at a time, holding the store's lock.
 */
final class Store {

    static final class User {
        int id;
        String solnobex_id, username, name = "", nick_name = "", description = "", avatar = "", find_background = "";
        int gender;
        transient String mobile, deviceToken;
        transient boolean needRegister = true;
        transient Set<Integer> friends = new LinkedHashSet<>();
    }

    static final class Picture {
        int id, activity, carousel_order;
        String carousel_img, thumb_img, customized_img, created_at, updated_at;
        boolean is_carousel;
    }

    static final class Campaign {
        int id, user, shop_price_cents, commission_percentage, commission_amount, single_purchase_refund,
                shared_purchase_refund, activity_status = 1;
        String sku_id, sku_name, description, shop_url, shop_name, brand_name, platform, created_at, updated_at;
        boolean is_jd_sale, is_sec_kill;
        List<Picture> pictures = new ArrayList<>();
        transient Set<Integer> favourites = new LinkedHashSet<>();
        transient boolean isPrivate;
        transient String contentIdIdx;
    }

    static final class JdProduct {
        String sku_id, goods_name, shop_name, img;
        int is_jd_sale, commission_percentage;
        List<Integer> price_history_cents;
    }

    static final class Article {
        int id, type;
        String title, content, created_at;
    }

    static final class Order {
        String buyer_phone, buyer_nick_name, sharer_phone, sharer_nick_name, platform_order_id, platform, sku_name,
                refund_status, created_at, current_price_time;
        int actual_fee_cents, tentative_refund_cents, sharer_actual_fee_cents, sharer_tentative_refund_cents,
                price_cents, current_price_cents;
        boolean is_monitoring, insured_reminder;
    }

    static final class Notice {
        int id;
        String category, phone, verb, description, target_object_id, timestamp;
        boolean unread = true;
    }

    static final class FriendRequest {
        int id, from, to;
        String message, viewed, rejected;
        boolean accepted;
    }

    static final class Letter {
        int id, sender, recipient;
        Integer parentMsg;
        String body, sentAt, readAt;
    }

    static final class Post {
        int id, user;
        Integer campaign;
        String content, createdAt;
        List<String> pics = new ArrayList<>();
        Set<Integer> likes = new LinkedHashSet<>();
    }

    static final class Comment {
        int id, post, user, parent;
        String content, createdAt;
    }

    static final class Withdrawal {
        transient int user;
        int amount_cents;
        String alipay_transaction_id, created_at;
    }

    static final class Payout {
        String alipay_account, real_name;
    }

    private static final class Seed {
        List<Campaign> campaigns;
        List<JdProduct> jd_products;
        List<Article> articles;
        List<Order> orders;
        List<Notice> notices;
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    final String base;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** Codes by mobile + "/" + operation, and the last code of each mobile. */
    final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<Integer, Campaign> campaigns = new LinkedHashMap<>();
    final List<JdProduct> jdProducts;
    final List<Article> articles;
    final List<Order> orders;
    final List<Notice> notices;
    final List<FriendRequest> requests = new ArrayList<>();
    final List<Letter> letters = new ArrayList<>();
    final List<Post> posts = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final Map<Integer, Payout> payouts = new HashMap<>();
    private int nextUser = 1, nextId = 1000;

    Store(String base) {
        this.base = base;
        Seed seed = StubServer.GSON.fromJson(new InputStreamReader(
                Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), Seed.class);
        for (Campaign c : seed.campaigns) {
            priceCampaign(c);
            for (Picture p : c.pictures) {
                p.thumb_img = p.carousel_img = p.customized_img = media(p.thumb_img);
                p.id = nextId();
                p.activity = c.id;
                p.created_at = p.updated_at = c.created_at;
            }
            campaigns.put(c.id, c);
        }
        for (JdProduct p : seed.jd_products) {
            p.img = media(p.img);
        }
        jdProducts = seed.jd_products;
        articles = seed.articles;
        orders = seed.orders;
        notices = seed.notices;
    }

    /** Fills the fields that follow from a campaign's price, commission and sku. */
    static void priceCampaign(Campaign c) {
        c.commission_amount = c.shop_price_cents * c.commission_percentage / 100;
        c.single_purchase_refund = c.commission_amount / 2;
        c.shared_purchase_refund = c.commission_amount;
        c.shop_url = jdLink(c.sku_id);
        c.updated_at = c.created_at;
    }

    static String jdLink(String skuId) {
        return "https://item.jd.com/" + skuId + ".html";
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    String media(String name) {
        return base + "media/" + name;
    }

    int nextId() {
        return nextId++;
    }

    User newUser(String mobile) {
        User u = new User();
        u.id = nextUser++;
        u.solnobex_id = String.valueOf(100000 + u.id);
        u.username = "u" + u.solnobex_id;
        u.mobile = mobile;
        users.put(u.id, u);
        return u;
    }

    User byMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    Post newPost(User u, Integer campaign, String content) {
        Post p = new Post();
        p.id = nextId();
        p.user = u.id;
        p.campaign = campaign;
        p.content = content;
        p.createdAt = now();
        posts.add(p);
        return p;
    }

    JsonObject userJson(User u) {
        return StubServer.GSON.toJsonTree(u).getAsJsonObject();
    }

    /** A campaign as the lists and the detail show it, with the users who favourited it. */
    JsonObject campaignJson(Campaign c) {
        JsonObject o = StubServer.GSON.toJsonTree(c).getAsJsonObject();
        JsonArray favourites = new JsonArray();
        for (int id : c.favourites) {
            favourites.add(userJson(users.get(id)));
        }
        o.add("favourites", favourites);
        return o;
    }

    /** Removes a user and everything that points at them. */
    void remove(User u) {
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        for (User other : users.values()) {
            other.friends.remove(u.id);
        }
        requests.removeIf(r -> r.from == u.id || r.to == u.id);
        letters.removeIf(l -> l.sender == u.id || l.recipient == u.id);
        posts.removeIf(p -> p.user == u.id);
        comments.removeIf(c -> c.user == u.id);
        for (Post p : posts) {
            p.likes.remove(u.id);
        }
        for (Campaign c : campaigns.values()) {
            c.favourites.remove(u.id);
        }
        withdrawals.removeIf(w -> w.user == u.id);
        payouts.remove(u.id);
    }
}
