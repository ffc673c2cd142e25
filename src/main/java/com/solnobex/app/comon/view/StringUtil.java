/*
 * Static helpers that turn numeric strings and cent amounts into short display text: counts of
 * 1000 or more are scaled to units of ten thousand with a 万 suffix, counts above that range become
 * 10万+, and trailing zero decimals are trimmed.
 */
package com.solnobex.app.comon.view;

import java.math.BigDecimal;

public class StringUtil {
    public static String getStringToNumberWan(String src){
        // Double.valueOf throws NumberFormatException for a non-numeric string and
        // NullPointerException for null, and neither is caught here.
        Double d = Double.valueOf(src);
        if(d < 1000){
            if (src.contains(".")){
                return removeLastZero(String.format("%.1f", d));
            }else{
                return src;
            }
        }else if(d >= 1000 && d < 100000){
            // Scaled to ten-thousands and kept to one decimal, e.g. 23456 gives 2.3万 and 1000
            // gives 0.1万.
            return String.format("%.1f", d  / 10000)+"万";
        }else{
            return "10万+";
        }
    }

    public static String getStringTenToNumberWan(String src){
        Double d = Double.valueOf(src);
        // Unlike getStringToNumberWan, nothing is scaled, so values up to and including 100000
        // come back unchanged.
        if(d > 100000 ){
            return "10万+";
        }else{
            return src;
        }
    }

    public static String changeF2Y(double price){
        // Divides by 100 and rounds half up to one decimal, e.g. 1255 gives 12.55 and then 12.6.
        return new BigDecimal(price).divide(new BigDecimal(100)).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String removeLastZero(Object objStr){
        String str = String.valueOf(objStr);
        try{
            //判断是否有小数点,控制去零
            if(str.contains(".")){
                // Only one trailing zero is dropped, so 2.50 becomes 2.5 and 3.0 becomes 3, but
                // 1.00 becomes 1.0.
                if(str.endsWith("0")){
                    str = str.substring(0, str.length() - 1);
                }
                //.可以省
                if(str.endsWith(".")){
                    str = str.substring(0, str.length() - 1);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return str;
    }
}
