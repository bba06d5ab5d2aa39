/*
 * Lazily created single instance that forwards registration, login, ad-show and exit events to the
 * Tracking library, logging each call under the TrackingSDK tag.
 */
package com.melteno.sdk.tracking;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.melteno.sdk.tracking.tool.SharedPreferencesUtil;
import com.reyun.tracking.sdk.Tracking;

public class TrackingSDK {
    private static final String TAG = "TrackingSDK";
    private static TrackingSDK instance = null;

    public static TrackingSDK getInstance() {
        if (instance == null) {
            instance = new TrackingSDK();
        }
        return instance;
    }

    public void initSDK(Context mcontext, String channel) {
        // Reads the key stored under reyun_key in melteno_device_id_cache; if none was stored, the
        // text _default_ is passed on as the key.
        String reyunkey = SharedPreferencesUtil.GetString(mcontext, SharedPreferencesUtil.SP_REYUN_KEY);
        // The cast needs mcontext to be the Application object itself; an Activity or other
        // Context throws ClassCastException.
        Tracking.initWithKeyAndChannelId((Application) mcontext, reyunkey, channel);
        Log.d(TAG, "Reyun init");
    }

    public void Register(String account) {
        Tracking.setRegisterWithAccountID(account);
        Log.d(TAG, "Reyun register");
    }

    public void Login(String account) {
        Tracking.setLoginSuccessBusiness(account);
        Log.d(TAG, "Reyun login");
    }

    public void setAdShow(String rewardType, String adPlaceId, String adId) {
        Tracking.setAdShow(rewardType, adPlaceId, adId);
        Log.d(TAG, "Reyun set ad show");
    }

    public void exitSdk() {
        Tracking.exitSdk();
        Log.d(TAG, "Reyun exit");
    }
}
