package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.StubServer.done;
import static backend.StubServer.fail;
import static backend.StubServer.map;
import static backend.StubServer.ok;

/** Campaigns, their banner pictures and favourites, promotion links, JD products, articles. */
final class Campaigns {

    private static final Pattern DIGITS = Pattern.compile("\\d+");

    private final Store db;

    Campaigns(Store db) {
        this.db = db;
    }

    void routes(StubServer s) {
        s.route("GET", "activity/list-public-activities", false, r -> {
            int limit = r.num("limit", 10), offset = r.num("offset", 0);
            List<Object> list = new ArrayList<>();
            for (Store.Campaign c : publicCampaigns()) {
                if (offset-- <= 0 && list.size() < limit) {
                    list.add(db.campaignJson(c));
                }
            }
            return ok("", "result", map("results", list, "count", publicCampaigns().size()));
        });
        s.route("GET", "activity/activity", false, r -> {
            String q = r.text("search").toLowerCase();
            int limit = r.num("limit", 10), offset = r.num("offset", 0), seen = 0;
            List<Object> list = new ArrayList<>();
            for (Store.Campaign c : publicCampaigns()) {
                if ((c.sku_name.toLowerCase().contains(q) || c.description.toLowerCase().contains(q)) && seen++ >= offset && list.size() < limit) {
                    list.add(db.campaignJson(c));
                }
            }
            return ok("", "result", map("results", list, "count", seen));
        });
        s.route("GET", "activity/activity/([^/]*)", false, r -> {
            Store.Campaign c = db.campaigns.get(r.pathNum(1));
            return c == null ? fail(404, "活动不存在") : ok("", "result", db.campaignJson(c));
        });
        s.route("POST", "activity/add-to-my-favourites", true, r -> {
            Store.Campaign c = db.campaigns.get(r.num("activity_id", -1));
            if (c == null) {
                return fail(404, "活动不存在");
            }
            boolean added = c.favourites.add(r.user.id) || !c.favourites.remove(r.user.id);
            return done(added ? "收藏成功" : "已取消收藏");
        });
        s.route("GET", "activity/list-my-favourites", true, r -> {
            int size = r.num("page_size", 10), skip = (r.num("page_num", 1) - 1) * size;
            List<Object> list = new ArrayList<>();
            for (Store.Campaign c : db.campaigns.values()) {
                if (c.favourites.contains(r.user.id) && skip-- <= 0 && list.size() < size) {
                    list.add(db.campaignJson(c));
                }
            }
            return ok("", "result", list);
        });
        s.route("GET", "activity/picture/carousel_pictures", false, r -> {
            List<Store.Picture> list = new ArrayList<>();
            for (Store.Campaign c : publicCampaigns()) {
                for (Store.Picture p : c.pictures) {
                    if (p.is_carousel) {
                        list.add(p);
                    }
                }
            }
            list.sort(Comparator.comparingInt(p -> p.carousel_order));
            return ok("", "result", map("results", list));
        });
        s.route("POST", "activity/share-activity", true, r -> {
            Store.Campaign c = db.campaigns.get(r.num("activity_id", -1));
            if (c == null) {
                return fail(404, "活动不存在");
            }
            db.newPost(r.user, c.id, "");
            return done("分享成功");
        });
        s.route("POST", "click/get-jd-promotion-link", true, r -> {
            Store.Campaign c = db.campaigns.get(r.num("activity_id", -1));
            return c == null ? fail(404, "活动不存在") : ok("", "result", map("message", Store.jdLink(c.sku_id)));
        });
        s.route("POST", "click/get-mt-promotion-link", true, r -> {
            int act = r.num("act_id", -1);
            if (act < 0) {
                return fail(400, "缺少活动编号");
            }
            return ok("", "result", map("message", "imeituan://www.meituan.com/web?url=https://i.meituan.com/act?link_type="
                    + r.num("link_type", 2) + "&act_id=" + act));
        });
        s.route("POST", "activity/add-private-activity", true, r -> {
            Store.JdProduct p = product(r);
            if (p == null) {
                return fail(404, "未找到该京东商品，请检查链接");
            }
            // a private campaign of the caller, published to the feed by publish-private-activity
            Store.Campaign c = new Store.Campaign();
            c.id = db.nextId();
            c.isPrivate = true;
            c.contentIdIdx = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            c.user = r.user.id;
            c.sku_id = p.sku_id;
            c.sku_name = c.description = p.goods_name;
            c.shop_name = p.shop_name;
            c.is_jd_sale = p.is_jd_sale == 1;
            c.platform = "京东";
            c.shop_price_cents = price(p);
            c.commission_percentage = p.commission_percentage;
            c.created_at = Store.now();
            Store.priceCampaign(c);
            Store.Picture picture = new Store.Picture();
            picture.id = db.nextId();
            picture.activity = c.id;
            picture.thumb_img = picture.carousel_img = picture.customized_img = p.img;
            picture.created_at = picture.updated_at = c.created_at;
            c.pictures.add(picture);
            db.campaigns.put(c.id, c);
            return ok("", "result", map("data", map("content_id_idx", c.contentIdIdx, "jd_link", c.shop_url,
                    "is_jd_sale", p.is_jd_sale, "wl_unit_price", c.shop_price_cents, "img_url", p.img,
                    "goods_name", p.goods_name, "user_id", r.user.id, "mili_number", c.shared_purchase_refund,
                    "same_sharer_buyer_mili_number", c.single_purchase_refund,
                    "diff_sharer_buyer_buyer_mili_number", c.commission_amount - c.commission_amount / 2,
                    "diff_sharer_buyer_sharer_mili_number", c.commission_amount / 2)));
        });
        s.route("POST", "activity/publish-private-activity", true, r -> {
            for (Store.Campaign c : db.campaigns.values()) {
                if (c.isPrivate && c.user == r.user.id && c.contentIdIdx.equals(r.text("content_id_idx"))) {
                    db.newPost(r.user, c.id, "");
                    return done("发布成功");
                }
            }
            return fail(404, "商品不存在");
        });
        s.route("POST", "analysis/trend-by-jd-link", true, r -> {
            Store.JdProduct p = product(r);
            if (p == null) {
                return fail(404, "未找到该京东商品，请检查链接");
            }
            List<Integer> prices = p.price_history_cents;
            prices = prices.subList(Math.max(0, prices.size() - 30), prices.size());
            long sum = 0;
            for (int price : prices) {
                sum += price;
            }
            return ok("", "result", map("p30_mean_price_cents", Math.round((double) sum / prices.size()),
                    "p30_max_price_cents", prices.stream().max(Integer::compare).get(),
                    "p30_min_price_cents", prices.stream().min(Integer::compare).get()));
        });
        s.route("GET", "article/articles", false, r -> {
            int type = r.num("type", 0);
            List<Store.Article> list = new ArrayList<>();
            for (Store.Article a : db.articles) {
                if (type == 0 || a.type == type) {
                    list.add(a);
                }
            }
            return ok("", "result", map("results", list));
        });
    }

    private List<Store.Campaign> publicCampaigns() {
        List<Store.Campaign> list = new ArrayList<>();
        for (Store.Campaign c : db.campaigns.values()) {
            if (!c.isPrivate) {
                list.add(c);
            }
        }
        return list;
    }

    /** The JD product whose sku id appears in jd_product_link, or null. */
    private Store.JdProduct product(Req r) {
        Matcher m = DIGITS.matcher(r.text("jd_product_link"));
        while (m.find()) {
            for (Store.JdProduct p : db.jdProducts) {
                if (p.sku_id.equals(m.group())) {
                    return p;
                }
            }
        }
        return null;
    }

    /** Today's price: the last day of the product's price history. */
    private static int price(Store.JdProduct p) {
        return p.price_history_cents.get(p.price_history_cents.size() - 1);
    }
}
