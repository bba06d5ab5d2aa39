/*
 * Copies the string preference helpers with only the keys tracking needs; because it uses the same
 * melteno_device_id_cache file name, within one app a value written through either helper class is
 * read by the other.
 */
package com.melteno.sdk.tracking.tool;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    public static final String SP_TRUE = "true";
    public static final String SP_FALSE = "false";
    public static final String DEVICE_ID_XML = "melteno_device_id_cache";
    public static final String SP_REYUN_KEY = "reyun_key";
    public static final String SP_DEFAULT = "_default_";

    public SharedPreferencesUtil() {
    }

    public static String GetString(Context context, String key) {
        return GetString(context, DEVICE_ID_XML, key, SP_DEFAULT);
    }

    /**
     * Delegates with _default_ as the fallback, so a missing key yields that text rather than
     * null.
     */
    public static String GetString(Context context, String prename, String key) {
        return GetString(context, prename, key, SP_DEFAULT);
    }

    public static String GetString(Context context, String prename, String key, String defvalue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(prename, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defvalue);
    }

    public static boolean AddString(Context context, String key, String value) {
        SharedPreferences.Editor sp = context.getSharedPreferences(DEVICE_ID_XML, Context.MODE_PRIVATE).edit();
        sp.putString(key, value);
        return sp.commit();
    }

    /**
     * Stores the value in the named file and returns commit's result, true once it has been
     * written to storage.
     */
    public static boolean AddString(Context context, String prename, String key, String value) {
        SharedPreferences.Editor sp = context.getSharedPreferences(prename, Context.MODE_PRIVATE).edit();
        sp.putString(key, value);
        return sp.commit();
    }


}
