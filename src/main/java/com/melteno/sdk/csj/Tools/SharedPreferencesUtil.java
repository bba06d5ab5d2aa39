/*
 * Static helpers that read and write string entries in private SharedPreferences files, using the
 * melteno_device_id_cache file when no file name is given and _default_ when no default value is
 * given. The constants name the preference keys and that file.
 */
package com.melteno.sdk.csj.Tools;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    public static final String SP_TRUE = "true";
    public static final String SP_FALSE = "false";
    public static final String DEVICE_ID_XML = "melteno_device_id_cache";
    public static final String SP_HOME_BANNER_ID = "home_banner_id";
    public static final String SP_ACCOUNT = "account";
    public static final String SP_PASSWORD = "password";
    public static final String SP_IS_LOGIN = "is_login";
    public static final String SP_ARTICLE_BANNER_ID = "article_banner_id";
    public static final String SP_ABU_SPLASH_ID = "abu_splash_id";
    public static final String SP_ABU_AD_APPID = "abu_ad_appid";
    public static final String SP_REYUN_KEY = "reyun_key";
    public static final String SP_KEY_IMEI = "imei";
    public static final String SP_KEY_UUID = "uuid";
    public static final String SP_KEY_OAID = "oaid";
    public static final String SP_KEY_OAID_IS_GET_END = "oaidgetend";
    public static final String SP_OPEN_BANNER = "third_party_config";
    public static final String SP_IS_FIRST = "is_first";

    /**
     * Returned for a missing key, so callers can tell an absent entry from a stored one, as long
     * as they never store this text themselves.
     */
    public static final String SP_DEFAULT = "_default_";


    public SharedPreferencesUtil() {
    }

    public static String GetString(Context context, String key) {
        return GetString(context, DEVICE_ID_XML, key, SP_DEFAULT);
    }

    public static String GetString(Context context, String prename, String key) {
        return GetString(context, prename, key, SP_DEFAULT);
    }

    /**
     * Opens the named file in private mode and returns the stored string, or defvalue if the key
     * is absent; a non-string value under the key makes getString throw ClassCastException.
     */
    public static String GetString(Context context, String prename, String key, String defvalue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(prename, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defvalue);
    }

    public static boolean AddString(Context context, String key, String value) {
        SharedPreferences.Editor sp = context.getSharedPreferences(DEVICE_ID_XML, Context.MODE_PRIVATE).edit();
        sp.putString(key, value);
        // commit writes synchronously and returns false if the write to storage fails, and that
        // result is passed back to the caller unchanged.
        return sp.commit();
    }

    public static boolean AddString(Context context, String prename, String key, String value) {
        SharedPreferences.Editor sp = context.getSharedPreferences(prename, Context.MODE_PRIVATE).edit();
        sp.putString(key, value);
        return sp.commit();
    }


}
