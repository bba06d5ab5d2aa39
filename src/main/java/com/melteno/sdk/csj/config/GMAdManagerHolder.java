package com.melteno.sdk.csj.config;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.melteno.sdk.csj.PangleId;
import com.melteno.sdk.csj.Tools.LocalLogUtils;

/**
 * Starts the ad mediation SDK with the ids chuanshanjiaSDK.initSDK put into PangleId.
 */
public class GMAdManagerHolder {

    public static void init(Context context) {
        LocalLogUtils.d("Init ad SDK,appId=" + PangleId.appId);
        GMMediationAdSdk.initialize(context, new GMAdConfig.Builder()
                .setAppId(PangleId.appId)
                .setAppName(PangleId.appName)
                .build());
    }

    /**
     * Banners are shown over the activity's own content, so the SDK is handed that activity.
     */
    public static void initUnitySdkBanner(Activity activity) {
        GMMediationAdSdk.initUnityForBanner(activity);
    }
}
