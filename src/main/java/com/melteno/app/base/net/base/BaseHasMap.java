/*
 * Builds the shared parameter set that each InitImpl request starts from. It holds app identity
 * values from BaseInfo, several device identifiers and properties from DeviceUtil, the user-agent,
 * version strings and a timestamp in seconds. Every call returns a new TreeMap, so keys iterate in
 * alphabetical order and callers can add their own entries and a signature without touching
 * another request's map.
 */
package com.melteno.app.base.net.base;

import android.content.Context;

import com.melteno.app.base.log.LocalLogUtils;
import com.melteno.app.base.tools.DeviceUtil;
import com.melteno.app.driver.base.BaseInfo;

import java.util.SortedMap;
import java.util.TreeMap;

public class BaseHasMap {

    /**
     * 获取在所有接口query中的固定参数
     */
    public static SortedMap<String, String> getBaseInfo(Context context) {
        // A TreeMap keeps String keys in natural order, e.g. android_id, app_ext, app_id, so
        // iteration order never depends on the order of the puts below. It accepts null values but
        // not null keys.
        SortedMap<String, String> map = new TreeMap<>();
        map.put("app_id", BaseInfo.AppId);
        map.put("app_pkg", BaseInfo.AppPkg);//包名
        map.put("partner_id", BaseInfo.PartnerId);
        map.put("platform_id", BaseInfo.PlatformId);
        map.put("uuid", DeviceUtil.getMyUUID(context).toUpperCase());//终端唯一标识
        // uuid and device_id both come from getMyUUID in upper case, so the two keys carry the
        // same value.
        map.put("device_id", DeviceUtil.getMyUUID(context).toUpperCase());//终端唯一标识
        map.put("oaid", DeviceUtil.getMyOaid(context).toUpperCase());//终端唯一标识
        map.put("android_id", DeviceUtil.getMyAndroidId(context).toUpperCase());//终端唯一标识
        map.put("udid", DeviceUtil.getUniquePsuedoID().toUpperCase());//终端唯一标识
        map.put("meid", DeviceUtil.getImei2(context).toUpperCase());//终端唯一标识
        map.put("mobile_brand", DeviceUtil.getBrand());//设备品牌
        map.put("mobile_model", DeviceUtil.getModel());//设备型号
        map.put("os_version", DeviceUtil.getSystemVersion());//android操作系统版本号
        map.put("resolution", DeviceUtil.getScreenDpi(context));//设备分辨率
        // resolution and screen_size are both filled from getScreenDpi.
        map.put("screen_size", DeviceUtil.getScreenDpi(context));//设备屏幕尺寸
        map.put("is_emulator", DeviceUtil.getCpu());//是否模拟器
        map.put("network_type", DeviceUtil.NetworkType(context));//网络类型
        map.put("mac", DeviceUtil.getMacAddress(context));//Mac地址
        map.put("ua", System.getProperty("http.agent"));//设备 user-agent
        map.put("app_version", DeviceUtil.getVersion(context));//版本号
        map.put("sdk_version", "1.1.3");//SDK版本号
        map.put("game_version", DeviceUtil.getVersion(context));//版本号
        map.put("app_ext", BaseInfo.AppExt);//app_ext
        // Integer division drops the milliseconds, so 5999 ms gives "5".
        map.put("time_stamp", (System.currentTimeMillis() / 1000) + "");//当前时间戳(精确到秒)
        // The finished map, device identifiers included, goes to LocalLogUtils.v before it is
        // returned.
        LocalLogUtils.v(true, "base params=" + map);
        return map;
    }

}
