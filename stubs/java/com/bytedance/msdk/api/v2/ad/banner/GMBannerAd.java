// Stand-in for the ad mediation SDK's banner ad: a load yields a plain placeholder block, or "no fill" for an empty unit id.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Loading makes no network request, unlike the real SDK: it posts to the main thread and hands
 * back an orange placeholder view 50 dp tall.
 */
public class GMBannerAd {
    private static final String TAG = "GMBannerAd";
    private final Activity activity;
    private final String unitId;
    private GMBannerAdListener listener;
    private View bannerView;
    private boolean destroyed;

    public GMBannerAd(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotBanner adSlot, final GMBannerAdLoadCallback callback) {
        Log.d(TAG, "loadAd unitId=" + unitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (unitId == null || unitId.isEmpty()) {
                    callback.onAdFailedToLoad(new AdError(20005, "no fill"));
                    return;
                }
                TextView view = new TextView(activity);
                view.setText("广告");
                view.setTextColor(Color.WHITE);
                view.setBackgroundColor(Color.rgb(255, 136, 0));
                view.setGravity(Gravity.CENTER);
                int height = (int) (50 * activity.getResources().getDisplayMetrics().density + 0.5f);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                bannerView = view;
                callback.onAdLoaded();
            }
        });
    }

    public View getBannerView() {
        return bannerView;
    }

    /**
     * These getters return fixed empty lists, zero and "0" instead of the bidding data the real
     * SDK reports.
     */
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
        bannerView = null;
    }
}
