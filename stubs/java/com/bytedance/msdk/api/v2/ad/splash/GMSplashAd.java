// Stand-in for the ad mediation SDK's splash ad: a load yields a full-size placeholder block that dismisses itself after 3 s.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import java.util.ArrayList;
import java.util.List;

/**
 * Loading makes no network request, unlike the real SDK: it posts to the main thread and hands
 * back an orange placeholder that fills the container.
 */
public class GMSplashAd {
    private static final String TAG = "GMSplashAd";
    private static final long COUNTDOWN_MS = 3000;
    private final Activity activity;
    private final String unitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GMSplashAdListener listener;
    private View splashView;
    private boolean destroyed;

    public GMSplashAd(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    // The stand-in always answers, so the slot's timeout never runs out.
    public void loadAd(GMAdSlotSplash adSlot, PangleNetworkRequestInfo requestInfo, final GMSplashAdLoadCallback callback) {
        Log.d(TAG, "loadAd unitId=" + unitId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (unitId == null || unitId.isEmpty()) {
                    callback.onSplashAdLoadFail(new AdError(20005, "no fill"));
                    return;
                }
                TextView view = new TextView(activity);
                view.setText("广告");
                view.setTextColor(Color.WHITE);
                view.setBackgroundColor(Color.rgb(255, 136, 0));
                view.setGravity(Gravity.CENTER);
                splashView = view;
                callback.onSplashAdLoadSuccess();
            }
        });
    }

    public void showAd(ViewGroup container) {
        container.addView(splashView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onAdShow();
        }
        // Dismissal comes only from this fixed 3 s timer, and onAdSkip and onAdClicked are never
        // called here, though the real SDK reports them.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onAdDismiss();
                }
            }
        }, COUNTDOWN_MS);
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return new ArrayList<GMAdEcpmInfo>();
    }

    public List<Object> getAdLoadInfoList() {
        return new ArrayList<Object>();
    }

    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getAdNetworkRitId() {
        return unitId;
    }

    public String getPreEcpm() {
        return "0";
    }

    public void destroy() {
        destroyed = true;
        splashView = null;
    }
}
