/*
 * Holds app-wide settings: a local storage directory chosen once when the class loads, server
 * success markers, page and image base addresses, and build-type codes.
 */
package com.solnobex.app.comon.constants;

import android.os.Environment;

import com.solnobex.app.App;

import java.io.File;

public class CommonConfig {


    /**
     * 本地存储目录
     */
    public static String path;

    static {
        // On mounted external storage the directory is a named folder under the storage root;
        // otherwise it is the app cache directory, which needs App.instance set before this class
        // is first used. Both paths end with a separator, so file names can be appended directly.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory() + File.separator + "xiongke" + File.separator;
        } else {
            path = App.instance.getCacheDir() + File.separator;
        }

    }

    /**
     * Its value equals Build.PRODUCTION.
     */
    public static final int ENVIRONMENT = 2;

    public static String QINIU_TOKEN;
    public static String QINIU_URL;

    public static String SERVER_SUCCESS = "SUCCESS";
    public static int NEW_SERVER_SUCCESS = 200;
    /**
     * h5 商城 分享地址
     */

    public static String B2C_H5_URL = "http://h5.shop.example";
    public static String H5_URL = "http://h5.shop.example";
    public static String SERVICE2 = "https://www.app.example/";

    /**
     * 服务器的图片资源
     */
    public static String SERVICE_IMG = "http://img.app.example/Public/";

    public interface Build {
        int TEST = 0x01;
        int PRODUCTION = 0x02;
        int DEVELOP = 0x03;
    }
}
