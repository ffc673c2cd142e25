/*
 * Stores a flat set of values such as product_id, price, commission and image addresses in mutable
 * fields, each read and written through a matching getter and setter. Most values are kept as
 * strings, including prices, fees and times, so any parsing or arithmetic is left to callers. Only
 * getProduct_name and getPrice change what they return, turning null or empty into an empty
 * string; every other getter can return null. The brand, the three cid fields and the numbered
 * spddesc/spdurl fields are typed Object, so their runtime type is whatever was last set.
 */
package com.solnobex.app.enity;

import android.text.TextUtils;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until its
 * setter runs.
 */
public class DataBean {
    /**
     * Identifiers such as product_id, id, skuid and materialid are all Strings, so comparing two
     * of them needs equals rather than ==.
     */
    private String product_id;
    /**
     * brand and cid1 to cid3 are Object rather than String, so a caller must check the runtime
     * type before casting; casting something else to String throws ClassCastException.
     */
    private Object brand;
    private Object cid1;
    private Object cid2;
    private Object cid3;
    /**
     * thumb_img is a separate field from thum_img further down; each has its own accessors, and
     * setting one leaves the other unchanged.
     */
    private String thumb_img;
    private String product_name;
    private String content;
    private String tag;
    private String skuid;
    private String words;
    private String id;
    private String commission;
    private String price;
    private String share_fee;
    private String state_txt;
    private String img;

    public String getThumb_img() {
        return thumb_img;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    public String getState_txt() {
        return state_txt;
    }

    public void setState_txt(String state_txt) {
        this.state_txt = state_txt;
    }

    /**
     * buy_fee is declared just below these accessors; a Java field can be used anywhere in its
     * class, so where it is declared has no effect on behavior.
     */
    public String getBuy_fee() {
        return buy_fee;
    }

    public void setBuy_fee(String buy_fee) {
        this.buy_fee = buy_fee;
    }

    private String buy_fee;
    private String rebate_num;
    private String channel;

    private String create_time;
    private String thum_img;
    private String materialid;

    /**
     * markt_price and price are independent; no getter derives one from the other or compares
     * them.
     */
    private String markt_price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so both come back as ""; a
     * value of " " has length 1 and is returned unchanged, so callers can display the result
     * without a null check but may still get blank text.
     */
    public String getProduct_name() {
        if (TextUtils.isEmpty(product_name)) {
            return "";
        }
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getThum_img() {
        return thum_img;
    }

    public void setThum_img(String thum_img) {
        this.thum_img = thum_img;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMaterialid() {
        return materialid;
    }

    public void setMaterialid(String materialid) {
        this.materialid = materialid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getShare_fee() {
        return share_fee;
    }

    public void setShare_fee(String share_fee) {
        this.share_fee = share_fee;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getMarkt_price() {
        return markt_price;
    }

    public void setMarkt_price(String markt_price) {
        this.markt_price = markt_price;
    }

    /**
     * Uses the same guard as getProduct_name: a null or empty price returns "". A caller that
     * parses the result as a number must therefore handle "" as well as any non-numeric text.
     */
    public String getPrice() {
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuity() {
        return quity;
    }

    public void setQuity(String quity) {
        this.quity = quity;
    }

    /**
     * quity is declared after its getter and setter, like onsale and the spddesc/spdurl fields 2
     * to 8; their placement does not affect behavior.
     */
    private String quity;

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public String getOnsale() {
        return onsale;
    }

    public void setOnsale(String onsale) {
        this.onsale = onsale;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getRebate_num() {
        return rebate_num;
    }

    public void setRebate_num(String rebate_num) {
        this.rebate_num = rebate_num;
    }


    private String onsale;


    /**
     * Returns whatever object was stored, or null if setBrand was never called; no conversion to
     * text happens here.
     */
    public Object getBrand() {
        return brand;
    }

    public void setBrand(Object brand) {
        this.brand = brand;
    }

    public Object getCid1() {
        return cid1;
    }

    public void setCid1(Object cid1) {
        this.cid1 = cid1;
    }

    public Object getCid2() {
        return cid2;
    }

    public void setCid2(Object cid2) {
        this.cid2 = cid2;
    }

    public Object getCid3() {
        return cid3;
    }

    public void setCid3(Object cid3) {
        this.cid3 = cid3;
    }


    /**
     * spddesc1 and spdurl1 open eight numbered pairs, and pairs 2 to 8 are declared at the end of
     * the class. All sixteen fields are Object and are read and written one by one with no indexed
     * access, so adding a ninth pair means adding both fields and all four accessors by hand.
     */
    private Object spddesc1;
    private Object spdurl1;

    public Object getSpddesc1() {
        return spddesc1;
    }

    public void setSpddesc1(Object spddesc1) {
        this.spddesc1 = spddesc1;
    }

    public Object getSpdurl1() {
        return spdurl1;
    }

    public void setSpdurl1(Object spdurl1) {
        this.spdurl1 = spdurl1;
    }

    public Object getSpddesc2() {
        return spddesc2;
    }

    public void setSpddesc2(Object spddesc2) {
        this.spddesc2 = spddesc2;
    }

    public Object getSpdurl2() {
        return spdurl2;
    }

    public void setSpdurl2(Object spdurl2) {
        this.spdurl2 = spdurl2;
    }

    public Object getSpddesc3() {
        return spddesc3;
    }

    public void setSpddesc3(Object spddesc3) {
        this.spddesc3 = spddesc3;
    }

    public Object getSpdurl3() {
        return spdurl3;
    }

    public void setSpdurl3(Object spdurl3) {
        this.spdurl3 = spdurl3;
    }

    public Object getSpddesc4() {
        return spddesc4;
    }

    public void setSpddesc4(Object spddesc4) {
        this.spddesc4 = spddesc4;
    }

    public Object getSpdurl4() {
        return spdurl4;
    }

    public void setSpdurl4(Object spdurl4) {
        this.spdurl4 = spdurl4;
    }

    public Object getSpddesc5() {
        return spddesc5;
    }

    public void setSpddesc5(Object spddesc5) {
        this.spddesc5 = spddesc5;
    }

    public Object getSpdurl5() {
        return spdurl5;
    }

    public void setSpdurl5(Object spdurl5) {
        this.spdurl5 = spdurl5;
    }

    public Object getSpddesc6() {
        return spddesc6;
    }

    public void setSpddesc6(Object spddesc6) {
        this.spddesc6 = spddesc6;
    }

    public Object getSpdurl6() {
        return spdurl6;
    }

    public void setSpdurl6(Object spdurl6) {
        this.spdurl6 = spdurl6;
    }

    public Object getSpddesc7() {
        return spddesc7;
    }

    public void setSpddesc7(Object spddesc7) {
        this.spddesc7 = spddesc7;
    }

    public Object getSpdurl7() {
        return spdurl7;
    }

    public void setSpdurl7(Object spdurl7) {
        this.spdurl7 = spdurl7;
    }

    public Object getSpddesc8() {
        return spddesc8;
    }

    public void setSpddesc8(Object spddesc8) {
        this.spddesc8 = spddesc8;
    }

    public Object getSpdurl8() {
        return spdurl8;
    }

    public void setSpdurl8(Object spdurl8) {
        this.spdurl8 = spdurl8;
    }

    /**
     * These fourteen fields complete pairs 2 to 8; their accessors appear above them.
     */
    private Object spddesc2;
    private Object spdurl2;
    private Object spddesc3;
    private Object spdurl3;
    private Object spddesc4;
    private Object spdurl4;
    private Object spddesc5;
    private Object spdurl5;
    private Object spddesc6;
    private Object spdurl6;
    private Object spddesc7;
    private Object spdurl7;
    private Object spddesc8;
    private Object spdurl8;
}
