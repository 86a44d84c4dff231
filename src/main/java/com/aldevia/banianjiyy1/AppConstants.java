/*
 * Static configuration shared across the app: ad network ids, the ad switch, and the publish time
 * MyApplication reads.
 */
package com.aldevia.banianjiyy1;

/**
 * 常量定义
 */
public class AppConstants {

    // AD
    public static final String AdDATA = "20160913180000";
    public static String GDT_APP_ID = "YOUR_GDT_APP_ID";
    public static String GDT_BANNER_ID = "YOUR_GDT_BANNER_ID";
    public static String GDT_CHAPIN_ID = "";
    public static String GDT_SPLASH_ID = "YOUR_GDT_SPLASH_ID";
    public static String chuwangid = "YOUR_CHUWANG_ID";

    /**
     * Initial value only; MyApplication.onCreate overwrites it on every launch.
     */
    public static boolean ENABLE_AD = false;


    public static String BAIDU_APP_ID = "YOUR_BAIDU_APP_ID";

    public static String BAIDU_BANNER_ID = "YOUR_BAIDU_BANNER_ID";
    public static String BAIDU_CHAPIN_ID = "YOUR_BAIDU_CHAPIN_ID";
    public static String BAIDU_SPLASH_ID = "YOUR_BAIDU_SPLASH_ID";


    // 广告发布时间
    public static int APP_PUBLISH_YEAR = 2016;
    /**
     * Month is 1-based here; MyApplication subtracts one for Calendar, so 7 means July.
     */
    public static int APP_PUBLISH_MON = 7;
    public static int APP_PUBLISH_DAY = 3;
    public static int APP_PUBLISH_HOU = 9;
    public static int APP_PUBLISH_MIN = 0;
    public static int APP_PUBLISH_SEC = 0;


}
