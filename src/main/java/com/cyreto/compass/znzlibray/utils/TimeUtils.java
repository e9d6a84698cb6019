/*
 * Formats, parses and measures times given as strings, with a fresh SimpleDateFormat in
 * Locale.CHINA for each call. A parse failure comes back as the input text or as -1, except in
 * string2Date, which throws the ParseException.
 */
package com.cyreto.compass.znzlibray.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Times without a pattern are in the server's "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtils {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static SimpleDateFormat format(String pattern) {
        // A new formatter is made for each call, so no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    public static String getFormatTime(String time, String outPattern) {
        return getFormatTime(time, DEFAULT_PATTERN, outPattern);
    }

    /**
     * Reformats the time; a time that does not parse is returned unchanged.
     */
    public static String getFormatTime(String time, String inPattern, String outPattern) {
        try {
            // Any exception, including one from a null time, returns the input.
            return format(outPattern).format(format(inPattern).parse(time));
        } catch (Exception e) {
            return time;
        }
    }

    public static String getFriendlyTimeSpanByNow(String time) {
        long millis;
        try {
            millis = format(DEFAULT_PATTERN).parse(time).getTime();
        } catch (Exception e) {
            return time;
        }
        // Example: a time 90 minutes ago gives a span of 5,400,000 ms, and 5,400,000 / 3,600,000 =
        // 1 gives "1小时前". Only whole units are counted, rounded down. A time in the future comes
        // back as given.
        long span = System.currentTimeMillis() - millis;
        if (span < 0) {
            return time;
        } else if (span < 60 * 1000L) {
            return "刚刚";
        } else if (span < 3600 * 1000L) {
            return span / (60 * 1000L) + "分钟前";
        } else if (span < 24 * 3600 * 1000L) {
            return span / (3600 * 1000L) + "小时前";
        } else if (span < 30 * 24 * 3600 * 1000L) {
            return span / (24 * 3600 * 1000L) + "天前";
        }
        // Spans of 30 days or more show the date alone.
        return format("yyyy-MM-dd").format(new Date(millis));
    }

    public static long getNowTimeMills() {
        return System.currentTimeMillis();
    }

    public static String getNowTimeString() {
        return format(DEFAULT_PATTERN).format(new Date());
    }

    public static Date getNowTimeDate() {
        return new Date();
    }

    /**
     * Milliseconds of a time in the default pattern, -1 when it does not parse.
     */
    public static long string2Millis(String time) {
        try {
            return format(DEFAULT_PATTERN).parse(time).getTime();
        } catch (Exception e) {
            return -1;
        }
    }

    public static Date string2Date(String time, String pattern) throws ParseException {
        return format(pattern).parse(time);
    }

    /**
     * Whole months from one date to the other.
     */
    public static int getFitMonth(Date from, Date to) {
        Calendar a = Calendar.getInstance();
        a.setTime(from);
        Calendar b = Calendar.getInstance();
        b.setTime(to);
        // Months are 0-based, but only their difference counts. Example: Jan 31 to Mar 1 gives 0 *
        // 12 + 2 - 0 = 2, and since day 1 < 31 it drops to 1.
        int months = (b.get(Calendar.YEAR) - a.get(Calendar.YEAR)) * 12 + b.get(Calendar.MONTH) - a.get(Calendar.MONTH);
        if (b.get(Calendar.DAY_OF_MONTH) < a.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        return months;
    }

    public static String getBeforeYear(int years) {
        Calendar c = Calendar.getInstance();
        // Goes back the given number of years from now and keeps the current time of day.
        c.add(Calendar.YEAR, -years);
        return format(DEFAULT_PATTERN).format(c.getTime());
    }
}
