/*
 * Gathers device and app facts as strings for the caller. These include identifiers (UUID and OAID
 * through MyRuleUtil, ANDROID_ID, a hardware-derived pseudo ID, IMEI per SIM slot, Wi-Fi MAC),
 * build brand, model and OS version, screen size, a CPU vendor flag, network type and app version.
 * Every method is a standalone static call with no shared state. The IMEI, MAC and version lookups
 * catch exceptions, log them through LocalLogUtils and return an empty string. The CPU check
 * returns "0" on failure.
 */
package com.melteno.app.base.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.melteno.app.base.log.LocalLogUtils;
import com.melteno.app.base.tools.oaid.MyRuleUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.UUID;

/**
 * 描述：设备信息。取不到的值返回空字符串，不返回 null
 */
public class DeviceUtil {

    /**
     * 终端唯一标识，按 MyRuleUtil 的规则选取并缓存
     */
    public static String getMyUUID(Context context) {
        // The selection rule and any caching live in MyRuleUtil; this only forwards the context.
        return MyRuleUtil.getUUIDAndRule(context);
    }

    public static String getMyOaid(Context context) {
        return MyRuleUtil.getOaidAndRule(context);
    }

    public static String getMyAndroidId(Context context) {
        // Same result as getAndroidId, which it calls directly.
        return getAndroidId(context);
    }

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings.Secure.getString can return null, which is turned into "" so callers can
        // concatenate without a null check.
        return androidId == null ? "" : androidId;
    }

    /**
     * 由设备硬件信息生成的标识，同一机型的设备相同
     */
    public static String getUniquePsuedoID() {
        // Joins five build strings. Devices that share board, brand, device, model and product
        // therefore get the same input.
        String devIDShort = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MODEL + Build.PRODUCT;
        // Each half of the UUID comes from a 32-bit String.hashCode widened to long. Only 64 bits
        // of variation go in, and equal build strings always give the same UUID.
        return new UUID(devIDShort.hashCode(), Build.MANUFACTURER.hashCode()).toString();
    }

    public static String getImei(Context context) {
        // Slot 0 is the first SIM slot; getImei2 below asks for slot 1.
        return getImei(context, 0);
    }

    public static String getImei2(Context context) {
        return getImei(context, 1);
    }

    /**
     * 需要 READ_PHONE_STATE，未授权时返回空字符串
     */
    private static String getImei(Context context, int slotIndex) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without READ_PHONE_STATE, TelephonyManager throws SecurityException. The catch below
            // turns that into "", and a null IMEI for an empty slot also becomes "".
            String imei = manager.getImei(slotIndex);
            return imei == null ? "" : imei;
        } catch (Exception e) {
            LocalLogUtils.d("Get imei error,e=" + e);
            return "";
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 屏幕分辨率，如 1080x1920
     */
    public static String getScreenDpi(Context context) {
        // widthPixels and heightPixels follow the current orientation, so a portrait 1080x1920
        // screen reports 1920x1080 in landscape.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    /**
     * 是否模拟器：CPU 为 Intel 或 AMD 时返回 "1"，否则 "0"
     */
    public static String getCpu() {
        // Scans /proc/cpuinfo line by line, lowercased, and stops at the first line containing
        // "intel" or "amd" as a substring. The file is closed by try-with-resources. A read error
        // is logged and falls through to "0".
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String lower = line.toLowerCase();
                if (lower.contains("intel") || lower.contains("amd")) {
                    return "1";
                }
            }
        } catch (Exception e) {
            LocalLogUtils.d("Read cpuinfo error,e=" + e);
        }
        return "0";
    }

    /**
     * 网络类型，如 WIFI、MOBILE，无网络时为 NONE
     */
    public static String NetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network. Both that case and a
        // network that is not connected give "NONE".
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getTypeName returns the platform's label, such as "WIFI" or "MOBILE".
        return info != null && info.isConnected() ? info.getTypeName() : "NONE";
    }

    public static String getMacAddress(Context context) {
        try {
            // The application context is used to get WifiManager rather than the caller's context.
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Any exception from the manager or the connection info is caught below and gives "",
            // as does a null MAC.
            String mac = manager.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            LocalLogUtils.d("Get mac error,e=" + e);
            return "";
        }
    }

    public static String getVersion(Context context) {
        try {
            // An unknown package name throws NameNotFoundException, which the catch maps to "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            LocalLogUtils.d("Get version error,e=" + e);
            return "";
        }
    }

    public static boolean isNullOrEmpty(String value) {
        // Only null and zero length count as empty; " " returns false.
        return value == null || value.isEmpty();
    }
}
