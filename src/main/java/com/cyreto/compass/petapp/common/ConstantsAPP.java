package com.cyreto.compass.petapp.common;

/**
 * App-wide values. The AppShare_* fields keep an install/share link that arrived before login,
 * to be used after login; PID carries a group-buy id to the order confirmation.
 */
public class ConstantsAPP {
    public static final String PUSH_TYPE = "jpush";

    public static String AppShare_type;
    public static String AppShare_id;
    public static String AppShare_pId;
    public static String AppShare_recommend;
    public static String PID;
}
