/*
 * Holds ad ids as mutable statics, which initSDK fills from preferences, plus the app name.
 */
package com.melteno.sdk.csj;

public class PangleId {
    public static String appId = "";
    public static String splashVideo_CodeId = "";
    public static String bannerAd_CodeId_Home = "";
    public static String bannerAd_CodeId_Article = "";

    public static String appName = "顺风车老司机";
}
