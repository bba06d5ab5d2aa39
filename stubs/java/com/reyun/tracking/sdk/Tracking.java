// Stand-in for the install tracking SDK: an analytics service, not rebuilt; each call only logs its name and arguments.
package com.reyun.tracking.sdk;

import android.app.Application;
import android.util.Log;

public class Tracking {
    private static final String TAG = "Tracking";

    public static void initWithKeyAndChannelId(Application application, String key, String channel) {
        Log.d(TAG, "initWithKeyAndChannelId key=" + key + " channel=" + channel);
    }

    public static void setRegisterWithAccountID(String accountId) {
        Log.d(TAG, "setRegisterWithAccountID accountId=" + accountId);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        Log.d(TAG, "setLoginSuccessBusiness accountId=" + accountId);
    }

    public static void setAdShow(String adPlatform, String adId, String adType) {
        Log.d(TAG, "setAdShow " + adPlatform + ", " + adId + ", " + adType);
    }

    public static void exitSdk() {
        Log.d(TAG, "exitSdk");
    }
}
