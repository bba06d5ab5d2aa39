/*
 * Chooses a device identifier once and caches it under "uuid" in the "melteno_device_id_cache"
 * preferences, so later calls return the stored value. On a cache miss it tries these sources in
 * order: a stored "oaid" value (API 29 and up) or the IMEI (below 29), then the Android ID, then
 * DeviceUtil.getUniquePsuedoID. At each step an empty value or "_default_" counts as absent.
 */
package com.melteno.app.base.tools.oaid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.melteno.app.base.log.LocalLogUtils;
import com.melteno.app.base.tools.DeviceUtil;
import com.melteno.sdk.csj.Tools.SharedPreferencesUtil;

public class MyRuleUtil {
    /**
     * 获取UUID（通过一定规则，选择oaid、imei、android_id、uuid、重新生成UUID），UUID会本地缓存
     * @param context 上下文
     * @return UUID
     */
    public static String getUUIDAndRule(Context context){
        String uuid;
        // 先获取本地缓存的UUID
        String cachedUUID = SharedPreferencesUtil.GetString(context, "melteno_device_id_cache", "uuid");
        LocalLogUtils.v("cachedUUID="+cachedUUID);
        // "_default_" is handled the same as an empty string, as the marker for a missing entry.
        if(cachedUUID.equals("_default_")||TextUtils.isEmpty(cachedUUID)){// 缓存文件中没找到UUID
            try{
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){ // 如果api大于等于29
                    // 获取之前缓存的oaid
                    uuid = SharedPreferencesUtil.GetString(context, "melteno_device_id_cache", "oaid");
                    if(uuid.equals("_default_")||TextUtils.isEmpty(uuid)){
                        uuid = "_default_";
                    }else {
                        LocalLogUtils.d("Use oaid to uuid,uuid="+uuid);
                    }
                }else { // 如果api小于29
                    uuid = DeviceUtil.getImei(context);
                    if(uuid.equals("_default_")||TextUtils.isEmpty(uuid)){
                        uuid = "_default_";
                    }else {
                        LocalLogUtils.d("Use imei to uuid,uuid="+uuid);
                    }
                }

                if(TextUtils.isEmpty(uuid)||uuid.equals("_default_")){
                    // The Android ID is taken without a check here; the next step replaces it when
                    // it is empty or "_default_".
                    uuid = DeviceUtil.getAndroidId(context);
                    LocalLogUtils.v("Use android id to uuid,uuid="+uuid);
                }

                // 如果结果是空的则生成UUID
                if(DeviceUtil.isNullOrEmpty(uuid)||uuid.equals("_default_")){
                    uuid = DeviceUtil.getUniquePsuedoID();
                    LocalLogUtils.v("Use udid to uuid,uuid="+uuid);
                }
            }catch (Exception e){
                // If any source throws, the Android ID is used, and it is cached below like any
                // other result.
                uuid = DeviceUtil.getAndroidId(context);
                LocalLogUtils.e("Get UUID error,use android id to uuid,uuid="+uuid+"\ne="+e);
            }
        }else {
            return cachedUUID;
        }
        // 本地缓存UUID  uuid
        SharedPreferencesUtil.AddString(context,"melteno_device_id_cache", "uuid", uuid);
        return uuid;
    }

    /**
     * 获取OAID（通过一定规则，选择oaid、imei、android_id、uuid、重新生成UUID），UUID会本地缓存
     * @param context 上下文
     * @return OAID
     */
    public static String getOaidAndRule(Context context){
        // Returns the cached device identifier, not a raw OAID; the OAID is only one of the
        // sources getUUIDAndRule can pick.
        return getUUIDAndRule(context);
    }
}
