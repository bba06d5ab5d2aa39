/*
 * Facade that the host app calls. initSDK copies the ad ids from SharedPreferences into PangleId
 * and initialises the ad manager, so it must run before any splash or banner call.
 * goToSplashActivity launches SplashActivity by name. The banner methods delegate to the
 * PangleBannerAd singleton, and showBanner only does so when the stored "third_party_config" value
 * is "1".
 */
package com.melteno.sdk.csj;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.melteno.sdk.csj.Tools.LocalLogUtils;
import com.melteno.sdk.csj.Tools.SharedPreferencesUtil;
import com.melteno.sdk.csj.config.GMAdManagerHolder;

public class chuanshanjiaSDK {
    private final static String TAG = "CsjSDK";
    private static chuanshanjiaSDK instance;
    public static final int delayedShow = 3000;

    /**
     * Creates the instance lazily and without locking, unlike PangleBannerAd.getInstance.
     */
    public static chuanshanjiaSDK getInstance() {
        if (instance == null)
            instance = new chuanshanjiaSDK();
        return instance;
    }

    public void initApplicationSDK(Application application) {
    }

    public void initSDK(Activity activity) {
        PangleId.appId = SharedPreferencesUtil.GetString(activity, "abu_ad_appid");
        PangleId.splashVideo_CodeId = SharedPreferencesUtil.GetString(activity, "abu_splash_id");
        PangleId.bannerAd_CodeId_Article = SharedPreferencesUtil.GetString(activity, "article_banner_id");
        PangleId.bannerAd_CodeId_Home = SharedPreferencesUtil.GetString(activity, "home_banner_id");
        GMAdManagerHolder.init(activity);
    }

    public void goToSplashActivity(final Activity activity) {
        try {
            LocalLogUtils.d("Goto AD splash");
            Class<?> cls = Class.forName("com.melteno.sdk.csj.SplashActivity");
            Intent intent = new Intent(activity, cls);
            activity.startActivity(intent);
        } catch (Exception e) {
            LocalLogUtils.d("Goto AD splash error,e=" + e);
        }
    }

    public void initBanner(Activity activity, int bannerType) {
        // Loads right away, skipping both the config check in showPangleBannerAd and the
        // third_party_config switch.
        PangleBannerAd.getInstance().loadPangleBannerAd(activity, bannerType);
    }

    public void showBanner(Activity activity, int bannerType) {
        String csj_status = SharedPreferencesUtil.GetString(activity, "third_party_config");
        // Only the exact string "1" enables banners; any other stored value leaves the banner
        // untouched.
        if (csj_status.equals("1")) {
            PangleBannerAd.getInstance().showPangleBannerAd(activity, bannerType);
        }
    }

    public void onDestroy() {
        PangleBannerAd.getInstance().onDestroy();
    }

}
