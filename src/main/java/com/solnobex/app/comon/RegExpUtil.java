package com.solnobex.app.comon;

import java.util.regex.Pattern;

public class RegExpUtil {
    /**
     * 大陆手机号: 1, then 3-9, then 9 more digits
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean checkMobile(String mobile) {
        return MOBILE.matcher(mobile).matches();
    }
}
