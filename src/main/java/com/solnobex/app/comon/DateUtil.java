/*
 * Helpers that parse and format date-time strings in the yyyy-MM-dd HH:mm:ss pattern and turn them
 * into short relative labels such as minutes, hours or days ago.
 */
package com.solnobex.app.comon;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    public static String data_format = "yyyy-MM-dd HH:mm:ss";

    /**
     * Sorts the elapsed minutes into buckets. At most 1 gives 刚刚, 90 gives 1小时前, 2000 gives 昨天,
     * and seven days or more gives the yyyy-MM-dd date. A future or unparseable time also gives
     * 刚刚.
     */
    public static String getCountdown(String time) {
        if(TextUtils.isEmpty(time)){
            return "";
        }
        Print.e("timeU",time);
        long timeLong = getTimeLong(time);
        long currentTime = System.currentTimeMillis();
        int minute = (int) ((currentTime - timeLong) / 1000 / 60);
        if (minute <= 1) {
            return "刚刚";
        } else if (minute < 60) {
            return minute + "分钟前";
        } else if (minute < 60 * 24) {
            return String.valueOf(minute / 60) + "小时前";
        } else if (minute < 60 * 24 * 7) {
            if (minute < 60 * 24 * 2 && minute > 60 * 24) {
                return "昨天";
            } else if (minute < 60 * 24 * 3 && minute > 60 * 24 * 2) {
                return "前天";
            } else {
                return String.valueOf(minute / (60 * 24)) + "天前";
            }
        } else {
            return getFormatTimeYearMonthDay(timeLong);
        }
    }

    public static String getFormatTimeYearMonthDay(Long timeLong) {
        return getFormatTime(timeLong, "yyyy-MM-dd");
    }

    /**
     * Uses the default time zone, and an unparseable string returns the current time instead of
     * failing. A new formatter is created on each call, so no instance is shared across threads.
     */
    public static long getTimeLong(String time) {
        String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT);
        long timeLong;
        try {
            timeLong = sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            timeLong = System.currentTimeMillis();
        }
        return timeLong;
    }

    public static String getFormatTime(long timestamp, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(timestamp));
    }

    public static String getDateYearMonthDay(String dateStr) {
        // Keeps the first ten characters, the yyyy-MM-dd part of a data_format string; null, empty
        // and shorter strings come back unchanged.
        return !TextUtils.isEmpty(dateStr) && dateStr.length() > 10 ? dateStr.substring(0, 10) : dateStr;
    }
}
