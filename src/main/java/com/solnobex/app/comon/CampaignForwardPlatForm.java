/*
 * String keys naming the platforms a campaign can be forwarded to, including chat, microblog and
 * shopping services, plus two generic first and second slots.
 */
package com.solnobex.app.comon;

public class CampaignForwardPlatForm {
    /**
     * 转发平台
     */
    public static String WECHAT = "wechat";
    public static String PUBLIC_WECHAT = "public_wechat";
    public static String WEIBO = "weibo";
    public static String QQ = "qq";
    public static String TAOBAO = "taobao";
    public static String JINGDONG = "jingdong";
    public static String FIRST = "first";
    public static String SECOND = "second";
}
