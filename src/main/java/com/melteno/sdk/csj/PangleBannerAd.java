/*
 * Loads a mediation-SDK banner and shows it in a transparent container laid over an activity's
 * content. showPangleBannerAd checks whether the SDK config has loaded. If it has, it loads at
 * once; if not, it registers a config callback that later calls the no-argument overload.
 * loadPangleBannerAd makes sure the container exists, picks a unit id from PangleId by type, and
 * builds and loads a GMBannerAd. On success the container's content is replaced with the banner
 * view, and on failure it is cleared. One shared instance keeps the last activity, type, container
 * and ad, and onDestroy unregisters the callback and destroys the ad.
 */
package com.melteno.sdk.csj;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.melteno.sdk.csj.Tools.DensityUtil;
import com.melteno.sdk.csj.Tools.LocalLogUtils;
import com.melteno.sdk.csj.config.GMAdManagerHolder;

import java.util.List;

/**
 * 横幅广告
 */
public class PangleBannerAd {

    /**
     * Doubles as the view tag used to find an existing container in the decor view, so
     * setBannerView reuses a container only if it carries exactly this tag.
     */
    private static final String TAG = "PangleBannerAd";

    /**
     * Type codes: bottom and top pick the container's gravity, while custom also adds a 50 dp
     * bottom margin and selects the home unit id; setBannerView treats any other value like top.
     */
    public static final int bannerTypeBottom = 0;
    public static final int bannerTypeTop = 1;
    public static final int bannerTypeCustom = 2;
    /**
     * All fields below belong to this one instance, so a call for a second activity overwrites the
     * activity, type, container and ad kept for the first.
     */
    private static PangleBannerAd pangleBannerAd;
    private Activity mActivity;
    private int mType;
    private FrameLayout mExpressContainer;
    private FrameLayout.LayoutParams layoutParams;
    /**
     * Most recent banner; the load callbacks, the show listener and onDestroy act on whatever this
     * holds when they run.
     */
    private GMBannerAd ttAdNative;

    /**
     * Creates the instance lazily; the outer null check skips the lock once it exists, and the
     * inner check stops two racing threads from both creating one.
     */
    public static PangleBannerAd getInstance() {
        //单例
        if (pangleBannerAd == null) {
            synchronized (PangleBannerAd.class) {
                if (pangleBannerAd == null) {
                    pangleBannerAd = new PangleBannerAd();
                }
            }
        }
        return pangleBannerAd;
    }

    /**
     * 非常需要注意，config配置何时被拉取是不确定的，所以有可能在调用 loadAd 之前还未拉取到config配置，
     * 此时必须使用 GMMediationAdSdk.registerConfigCallback 来监听config是否加载成功
     */
    public void loadPangleBannerAd() {
        // Relies on the activity and type stored by an earlier call to one of the two-argument
        // methods; the config callback uses this path.
        loadPangleBannerAd(mActivity, mType);
    }

    /**
     * Stores the activity and type for later reloads, then builds a new banner sized to the screen
     * width and starts its load.
     */
    public void loadPangleBannerAd(Activity activity, int type) {
        mActivity = activity;
        mType = type;
        // Runs on the UI thread, so the container may not exist yet when loadAd starts. The first
        // call on an activity adds the container to its content view; later calls reuse it.
        setBannerView(activity, type);
        String codeId = "";
        // Only the custom type uses the home unit id; bottom, top and any other value use the
        // article id.
        if (type == bannerTypeCustom) {
            codeId = PangleId.bannerAd_CodeId_Home;
        } else {
            codeId = PangleId.bannerAd_CodeId_Article;
        }
        GMAdManagerHolder.initUnitySdkBanner(activity);
        //创建横幅广告对象，需要传入Activity对象
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // The width comes from the system resources, so it is the whole display's pixel width
        // rather than the activity window's.
        int screenWidth = dm.widthPixels;
        int screenWidthDp = DensityUtil.px2dip(mActivity, screenWidth);
        ttAdNative = new GMBannerAd(activity, codeId);
        // The listener is attached before loadAd so that show events for this load reach
        // ttAdBannerListener.
        ttAdNative.setAdBannerListener(ttAdBannerListener);
        //创建广告请求参数AdSlot,具体参数含义参考文档
        GMAdSlotBanner adSlotBanner = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize(screenWidthDp, 100)
                .setRefreshTime(30)
                .setAllowShowCloseBtn(true)
                .build();

        //请求广告，对请求回调的广告作渲染处理
        ttAdNative.loadAd(adSlotBanner, new GMBannerAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                LocalLogUtils.e("Load banner ad error : " + adError.code + ", " + adError.message);
                // Clears any earlier banner so a failed reload does not leave an old ad on screen.
                mExpressContainer.removeAllViews();
                if (ttAdNative != null) {
                    LocalLogUtils.d("Banner adLoadInfo:" + ttAdNative.getAdLoadInfoList().toString());
                }
            }

            @Override
            public void onAdLoaded() {
                List<GMAdEcpmInfo> valueList = ttAdNative.getMultiBiddingEcpm();
                if (valueList != null) {
                    for (GMAdEcpmInfo info : valueList) {
                    }
                }
                // Empties the container first so that it holds at most one banner view after each
                // successful load.
                mExpressContainer.removeAllViews();
                if (ttAdNative != null) {
                    View bannerView = ttAdNative.getBannerView();
                    if (bannerView != null) {
                        mExpressContainer.addView(bannerView);
                    }
                    Logger.e(TAG, "adNetworkPlatformId: " + ttAdNative.getAdNetworkPlatformId()
                            + "   adNetworkRitId：" + ttAdNative.getAdNetworkRitId()
                            + "   preEcpm: " + ttAdNative.getPreEcpm());
                }
                LocalLogUtils.i("Banner load success ");
                if (ttAdNative != null) {
                    LocalLogUtils.d("Banner adLoadInfo:" + ttAdNative.getAdLoadInfoList().toString());
                }
            }
        });
    }

    /**
     * Display-event listener shared by every banner this instance creates; a show failure starts a
     * fresh load with the stored activity and type, and this can repeat on each failure.
     */
    GMBannerAdListener ttAdBannerListener = new GMBannerAdListener() {

        @Override
        public void onAdOpened() {
            LocalLogUtils.d("onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            LocalLogUtils.d("onAdLeftApplication");
        }

        @Override
        public void onAdClosed() {
            LocalLogUtils.d("onAdClosed");
        }

        @Override
        public void onAdClicked() {
            LocalLogUtils.d("onAdClicked");
        }

        @Override
        public void onAdShow() {
            LocalLogUtils.d("onAdShow");
        }

        @Override
        public void onAdShowFail(AdError adError) {
            LocalLogUtils.d("onAdShowFail");
            //广告渲染失败  重新加载
            loadPangleBannerAd(mActivity, mType);
        }
    };


    /**
     * Entry point that waits for the SDK config before loading, unlike loadPangleBannerAd, which
     * loads straight away.
     */
    public void showPangleBannerAd(Activity activity, int type) {
        mActivity = activity;
        mType = type;
        if (GMMediationAdSdk.configLoadSuccess()) {
            LocalLogUtils.e("load ad 当前config配置存在，直接加载广告");
            loadPangleBannerAd(activity, type);
        } else {
            LocalLogUtils.e("load ad 当前config配置不存在，正在请求config配置....");
            // configLoad later calls the no-argument overload, which reads the activity and type
            // stored just above.
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * Kept in a field so that onDestroy can unregister the same object.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {

        @Override
        public void configLoad() {
            LocalLogUtils.e("load ad 在config 回调中加载广告");
            loadPangleBannerAd();
        }
    };

    /**
     * Attaches a transparent full-width container over the activity's existing content, once per
     * activity. Gravity and margins come from the type code.
     */
    private void setBannerView(Activity activity, int type) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The lookup by tag means a second call on the same activity reuses the first
                // container, keeping its original gravity and margins even if the type differs.
                View container = activity.getWindow().getDecorView().findViewWithTag(TAG);
                if (container != null) {
                    mExpressContainer = (FrameLayout) container;
                    return;
                }
                mExpressContainer = new FrameLayout(activity);
                mExpressContainer.setTag(TAG);
                layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                if (type == bannerTypeBottom) {
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                } else if (type == bannerTypeTop) {
                    layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                } else if (type == bannerTypeCustom) {
                    int left = DensityUtil.dip2px(activity, 0);
                    int top = 0;
                    int right = DensityUtil.dip2px(activity, 0);
                    int bottom = DensityUtil.dip2px(activity, 50);
                    // Left, top and right margins are 0 and the bottom margin is 50 dp, so with
                    // bottom gravity the banner sits 50 dp above the screen's bottom edge.
                    layoutParams.setMargins(left, top, right, bottom);
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                } else {
                    layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                }
                // addContentView stacks the container over the existing content instead of
                // replacing the activity's layout.
                activity.addContentView(mExpressContainer, layoutParams);
                mExpressContainer.setBackgroundColor(Color.TRANSPARENT);
            }
        });
    }

    /**
     * Unregistering stops a config load that is still pending from starting a banner after
     * teardown; the container stays attached to the activity.
     */
    public void onDestroy() {
        //注销sdk config状态回调
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        if (ttAdNative != null) {
            ttAdNative.destroy();
        }
    }

}
