/*
 * Static helpers for checking strings, parsing them into numbers, formatting money and decimals,
 * and reading the app's own version. Each parser catches every exception and returns zero. The
 * formatting methods parse through stringToDouble, so null or unparsable input is formatted as
 * zero instead of failing. Both version getters share one package lookup and fall back to "0" or
 * "" when the package is not found.
 */
package com.cyreto.compass.znzlibray.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class ZStringUtil {
    public static boolean isBlank(String s) {
        // Because of the trim, a string made only of whitespace counts as blank, and so does null.
        return s == null || s.trim().isEmpty();
    }

    /**
     * A mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    public static boolean isMobile(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    /**
     * A password made of letters and digits only, holding at least one of each.
     */
    public static boolean isPsdLetterDigit(String s) {
        return s != null && s.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z0-9]+");
    }

    public static int stringToInt(String s) {
        try {
            // A null argument throws on trim, and the catch turns that into 0, just as it does for
            // "abc" or an out-of-range "99999999999".
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long stringToLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double stringToDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float stringToFloat(String s) {
        try {
            return Float.parseFloat(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Money with two decimals, e.g. "37.5" gives "37.50".
     */
    public static String getPriceFormat(String s) {
        return new DecimalFormat("0.00").format(stringToDouble(s));
    }

    public static String decimals(String value, int scale) {
        // For example, decimals("2.345", 2) parses 2.345, and BigDecimal.valueOf keeps the decimal
        // form "2.345". HALF_UP then gives "2.35". toPlainString keeps large or tiny values out of
        // exponent notation.
        return BigDecimal.valueOf(stringToDouble(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static double decimalsTwo(double d) {
        // valueOf goes through the double's shortest decimal string, so 1.005 rounds to 1.01
        // rather than to the 1.00 its binary value would give.
        return BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "0" : String.valueOf(info.versionCode);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 ask for the basic package info only.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
