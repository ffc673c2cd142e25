package com.solnobex.app.comon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.solnobex.app.App;

import java.util.List;

public class OtherUtil {

    public static String JINRI_TOUTIAO = "com.ss.android.article.news";
    public static String JINGDONG = "com.jingdong.app.mall";
    public static String TAOBAO = "com.taobao.taobao";//手机淘宝
    public static String DOU_YIN = "com.ss.android.ugc.aweme";//抖音
    public static String KUAI_SHOU = "com.smile.gifmaker";//快手
    public static String PIN_DUO_DUO = "com.xunmeng.pinduoduo";//拼多多
    public static String XIAO_HONG_SHU = "com.xingin.xhs";//小红书
    public static String SINA_WEIBO = "com.sina.weibo";//微博
    public static String LV_ZHOU = "com.sina.oasis";//绿洲
    public static String QQ = "com.tencent.mobileqq";//QQ
    public static String WECHAT = "com.tencent.mm";//微信
    public static String MEI_TUAN = "com.sankuai.meituan.takeoutnew";//美團

    //检查note中是否包含设备上已安装的某个App包名
    public static boolean isInstalled(Context context, String note) {
        // Matches by substring, not equality: true as soon as any installed package name appears
        // anywhere inside note, so note may be longer text than a single package name. Flag 0 asks
        // only for basic package info. The list can leave out apps the platform hides from this
        // app, so callers also try a launch-intent lookup.
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            Print.e("note", note);
            // A null note throws at the first contains call when the list is not empty. Each pass
            // logs up to three lines per installed package while PRINT_FLAG is true.
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                Print.e("pn", pn);
                Print.e("note.equals(pn)", note.contains(pn) + "");
                if (note.contains(pn)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True if pakName is found by the substring scan or has a launch intent. Nothing is shown to
     * the user either way.
     */
    public static boolean isInstallPackage(Activity activity,
                                           String pakName) {
        boolean isInstall = isInstalled(activity, pakName);
        if (isInstall) {//有安装
            return true;
        } else {
            // Second check for packages the scan missed. A package without a launcher activity
            // also returns null here, so it counts as not installed.
            Intent launchIntent = activity.getPackageManager()
                    .getLaunchIntentForPackage(pakName);
            if (launchIntent == null) { // 没有安装
                return false;
            } else { // 安装
                return true;
            }
        }
    }

    //判断分享目标App是否已安装，未安装时提示用户
    public static boolean isInstallSharePag(Activity activity, String pakName) {
        // Only the package names below are recognized. Each branch runs the same two checks and
        // shows its own prompt only when both fail. Adding a share target means adding a branch
        // with its prompt text.
        if (TextUtils.equals(pakName, KUAI_SHOU)) {
            boolean isInstall = isInstalled(activity, KUAI_SHOU);
            if (isInstall) {//有安装
                return true;
            } else {
                // 判断手机上是否安装快手app
                Intent launchIntent = activity.getPackageManager()
                        .getLaunchIntentForPackage(KUAI_SHOU);
                if (launchIntent == null) { // 没有安装
                    CustomToast.showShort(activity, "请先安装快手");
                    return false;
                } else { // 安装
                    return true;
                }
            }
        } else if (TextUtils.equals(pakName, DOU_YIN)) {   //设备安装抖音App
            boolean isInstall = isInstalled(activity, DOU_YIN);//判断是否安装抖音App
            if (isInstall) {//有安装
                return true;
            } else {
                // 判断手机上是否安装抖音app
                Intent launchIntent = activity.getPackageManager()
                        .getLaunchIntentForPackage(DOU_YIN);
                if (launchIntent == null) { // 没有安装
                    CustomToast.showShort(activity, "请先安装抖音");
                    return false;
                } else { // 安装
                    return true;
                }
            }
        } else if (TextUtils.equals(pakName, SINA_WEIBO)) {   //设备安装微博App
            boolean isInstall = isInstalled(activity, SINA_WEIBO);//判断是否安装微博App
            if (isInstall) {//有安装
                return true;
            } else {
                // 判断手机上是否安装微博app
                Intent launchIntent = activity.getPackageManager()
                        .getLaunchIntentForPackage(SINA_WEIBO);
                if (launchIntent == null) { // 没有安装
                    CustomToast.showShort(activity, "请先安装微博");
                    return false;
                } else { // 安装
                    return true;
                }
            }
        } else if (TextUtils.equals(pakName, WECHAT)) {   //微信
            boolean isInstall = isInstalled(activity, WECHAT);//判断是否安装微信App
            if (isInstall) {//有安装
                return true;
            } else {
                // 判断手机上是否安装微信app
                Intent launchIntent = activity.getPackageManager()
                        .getLaunchIntentForPackage(WECHAT);
                if (launchIntent == null) { // 没有安装
                    CustomToast.showShort(activity, "请先安装微信");
                    return false;
                } else { // 安装
                    return true;
                }
            }
        } else if (TextUtils.equals(pakName, QQ)) {   //设备安装QQApp
            boolean isInstall = isInstalled(activity, QQ);//判断是否安装QQApp
            if (isInstall) {//有安装
                return true;
            } else {
                // 判断手机上是否安装QQapp
                Intent launchIntent = activity.getPackageManager()
                        .getLaunchIntentForPackage(QQ);
                if (launchIntent == null) { // 没有安装
                    CustomToast.showShort(activity, "请先安装QQ");
                    return false;
                } else { // 安装
                    return true;
                }
            }
        } else if (TextUtils.equals(pakName, TAOBAO)) {   //设备安装淘宝App
            boolean isInstall = isInstalled(activity, TAOBAO);//判断是否安装淘宝App
            if (isInstall) {//有安装
                return true;
            } else {
                // 判断手机上是否安装淘宝app
                Intent launchIntent = activity.getPackageManager()
                        .getLaunchIntentForPackage(TAOBAO);
                if (launchIntent == null) { // 没有安装
                    CustomToast.showShort(activity, "请先安装手机淘宝");
                    return false;
                } else { // 安装
                    return true;
                }
            }
        } else if (TextUtils.equals(pakName, JINGDONG)) {   //设备安装京东App
            boolean isInstall = isInstalled(activity, JINGDONG);//判断是否安装京东App
            if (isInstall) {//有安装
                return true;
            } else {
                // 判断手机上是否安装京东app
                Intent launchIntent = activity.getPackageManager()
                        .getLaunchIntentForPackage(JINGDONG);
                if (launchIntent == null) { // 没有安装
                    CustomToast.showShort(activity, "请安装京东App");
                    return false;
                } else { // 安装
                    return true;
                }
            }
        } else if (TextUtils.equals(pakName, XIAO_HONG_SHU)) {   //设备安装小红书App
            boolean isInstall = isInstalled(activity, XIAO_HONG_SHU);//判断是否安装小红书App
            if (isInstall) {//有安装
                return true;
            } else {
                // 判断手机上是否安装小红书app
                Intent launchIntent = activity.getPackageManager()
                        .getLaunchIntentForPackage(XIAO_HONG_SHU);
                if (launchIntent == null) { // 没有安装
                    CustomToast.showShort(activity, "请安装小红书");
                    return false;
                } else { // 安装
                    return true;
                }
            }

        } else if (TextUtils.equals(pakName, JINRI_TOUTIAO)) {   //设备安装今日头条App
            boolean isInstall = isInstalled(activity, JINRI_TOUTIAO);//判断是否安装今日头条App
            if (isInstall) {//有安装
                return true;
            } else {
                // 判断手机上是否安装今日头条app
                Intent launchIntent = activity.getPackageManager()
                        .getLaunchIntentForPackage(JINRI_TOUTIAO);
                if (launchIntent == null) { // 没有安装
                    CustomToast.showShort(activity, "请安装今日头条");
                    return false;
                } else { // 安装
                    return true;
                }
            }

        } else if (TextUtils.equals(pakName, PIN_DUO_DUO)) {   //設備安裝拼多多
            boolean isInstall = isInstalled(activity, PIN_DUO_DUO);//判斷是否安裝拼多多App
            if (isInstall) {//有安装
                return true;
            } else {
                // 判断手机上是否安装拼多多app
                Intent launchIntent = activity.getPackageManager()
                        .getLaunchIntentForPackage(PIN_DUO_DUO);
                if (launchIntent == null) { // 没有安装
                    CustomToast.showShort(activity, "请先安装拼多多");
                    return false;
                } else { // 安装
                    return true;
                }
            }
        } else if (TextUtils.equals(pakName, LV_ZHOU)) {   //設備安裝绿洲
            boolean isInstall = isInstalled(activity, LV_ZHOU);//判斷是否安裝绿洲App
            if (isInstall) {//有安装
                return true;
            } else {
                // 判断手机上是否安装绿洲app
                Intent launchIntent = activity.getPackageManager()
                        .getLaunchIntentForPackage(LV_ZHOU);
                if (launchIntent == null) { // 没有安装
                    CustomToast.showShort(activity, "请先绿洲");
                    return false;
                } else { // 安装
                    return true;
                }
            }
        }
        // Any other value lands here and returns false with no prompt. That includes null, which
        // TextUtils.equals tolerates, and MEI_TUAN.
        return false;
    }

    public static void openApp(String budleName, String failMsg, String splash, Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Appending "" turns a null splash into the text "null", so Uri.parse never receives
            // null.
            intent.setData(Uri.parse(splash + ""));
            // Needed when context is not an Activity, because starting an activity from another
            // kind of context without this flag throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure, including having no app to handle the URI, shows failMsg. The toast
            // uses App.instance rather than the passed context.
            e.printStackTrace();
            CustomToast.showShort(App.instance, failMsg);
        }
    }


}
