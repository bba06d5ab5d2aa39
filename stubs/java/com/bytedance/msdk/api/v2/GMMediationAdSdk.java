// Stand-in for the ad mediation SDK's entry point: the config counts as loaded once initialize was called.
package com.bytedance.msdk.api.v2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * initialize marks the config loaded and runs queued callbacks at once on the caller's thread,
 * whereas the real SDK fetches its config over the network first.
 */
public class GMMediationAdSdk {
    private static final String TAG = "GMMediationAdSdk";
    private static final List<GMSettingConfigCallback> callbacks = new ArrayList<GMSettingConfigCallback>();
    private static boolean configLoaded;

    public static void initialize(Context context, GMAdConfig config) {
        Log.d(TAG, "initialize appId=" + config.appId + " appName=" + config.appName);
        List<GMSettingConfigCallback> pending;
        synchronized (callbacks) {
            configLoaded = true;
            pending = new ArrayList<GMSettingConfigCallback>(callbacks);
            callbacks.clear();
        }
        for (GMSettingConfigCallback callback : pending) {
            callback.configLoad();
        }
    }

    public static void initUnityForBanner(Activity activity) {
        Log.d(TAG, "initUnityForBanner " + activity);
    }

    public static boolean configLoadSuccess() {
        synchronized (callbacks) {
            return configLoaded;
        }
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        synchronized (callbacks) {
            callbacks.add(callback);
        }
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
    }
}
