/*
 * Shows a full-screen splash ad, then moves on to the host app's home activity. onCreate inflates
 * the layout and starts loadSplashAd with the splash unit id from PangleId. A successful load
 * reveals the bottom strip and shows the ad in the container, while a failed or timed-out load
 * moves on at once. In the listener, skip and dismiss move on and a show failure starts a new
 * load. The lifecycle flags decide when a return to this activity forces the exit, and
 * goToMainActivity starts the home activity by class name and finishes.
 */
package com.melteno.sdk.csj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.pangleadcontroller.R;
import com.melteno.sdk.csj.Tools.LocalLogUtils;

import java.util.List;

/**
 * This activity is used to show the splash ad
 */
public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";

    /**
     * Load timeout in milliseconds passed to the ad slot, so 4000 means 4 seconds.
     */
    private static final int AD_TIME_OUT = 4000;
    private static final int MSG_GO_MAIN = 1;
    private FrameLayout mSplashContainer;
    private LinearLayout mSplashButtom;
    /**
     * Stays null when onCreate returns early, and loadSplashAd then returns without loading
     * anything.
     */
    private String mAdUnitId = null;
    // 是否需要强制跳转到MainActivity
    private boolean mForceGoMain;

    // 是否已经加载了广告
    private boolean mHasLoaded;

    private GMSplashAd mTTSplashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate with zero resource ids so that no enter animation plays for
        // the splash screen.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.melteno_csj_splash);
        mSplashContainer = findViewById(R.id.splash_container);
        mSplashButtom = findViewById(R.id.splash_buttom);
        if (getIntent() == null) {
            return;
        }
        mAdUnitId = PangleId.splashVideo_CodeId;
        LocalLogUtils.d("Load splash AD");
        loadSplashAd();
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        if (mAdUnitId == null) {
            return;
        }
        // Destroys the previous ad before replacing it, which matters when a show failure triggers
        // a reload.
        if (mTTSplashAd != null) {
            mTTSplashAd.destroy();
        }
        mTTSplashAd = new GMSplashAd(this, mAdUnitId);
        mTTSplashAd.setAdSplashListener(mSplashAdListener);

        //设置期望的广告尺寸及超时时间（毫秒）
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(1080, 1920)
                .setTimeOut(AD_TIME_OUT)
                .setSplashButtonType(1)
                .setDownloadType(1)
                .build();

        PangleNetworkRequestInfo pangleNetworkRequestInfo = new PangleNetworkRequestInfo(PangleId.appId, mAdUnitId);

        // 加载开屏广告
        LocalLogUtils.d("Request splash AD");
        mTTSplashAd.loadAd(adSlot, pangleNetworkRequestInfo, new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadSuccess() {
                LocalLogUtils.d("Load splash success");
                if (mTTSplashAd != null) {
                    // The bottom strip is only made visible once an ad has actually loaded.
                    mSplashButtom.setVisibility(View.VISIBLE);

                    List<GMAdEcpmInfo> valueList = mTTSplashAd.getMultiBiddingEcpm();
                    if (valueList != null) {//开屏ecpm存在list中
                        for (GMAdEcpmInfo info : valueList) {
                        }
                    }

                    mTTSplashAd.showAd(mSplashContainer);
                    // Set after showAd, then read by onAdDismiss and onResume together with
                    // onPaused and baiduSplashAdClicked.
                    isBaiduSplashAd = mTTSplashAd.getAdNetworkPlatformId() == 6;

                    Logger.d("adNetworkPlatformId: " + mTTSplashAd.getAdNetworkPlatformId()
                            + "   adNetworkRitId：" + mTTSplashAd.getAdNetworkRitId()
                            + "   preEcpm: " + mTTSplashAd.getPreEcpm());

                    if (mTTSplashAd != null) {
                        LocalLogUtils.d("Ad load infos: " + mTTSplashAd.getAdLoadInfoList());
                    }
                }
                LocalLogUtils.d("Load splash ad success ");
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                LocalLogUtils.e("Load splash ad error : " + adError.code + ", " + adError.message);
                mHasLoaded = true;
                if (mTTSplashAd != null) {
                    LocalLogUtils.d("AD load infos: " + mTTSplashAd.getAdLoadInfoList());
                }
                // Failure and timeout both leave at once, so the user never waits on the splash
                // screen when no ad is available.
                goToMainActivity();
            }

            @Override
            public void onAdLoadTimeout() {
                LocalLogUtils.d("Load splash timeout");
                mHasLoaded = true;
                if (mTTSplashAd != null) {
                    LocalLogUtils.d("ad load infos: " + mTTSplashAd.getAdLoadInfoList());
                }
                goToMainActivity();
            }
        });
    }

    // GroMore 开屏广告监听，成为该开屏广告的监听者，接收各种消息并进行相应的处理
    GMSplashAdListener mSplashAdListener = new GMSplashAdListener() {
        @Override
        public void onAdClicked() {
            // Records the click; if isBaiduSplashAd and onPaused are also true, onAdDismiss stops
            // navigating and onResume takes over the exit.
            baiduSplashAdClicked = true;
            showToast("开屏广告被点击");
            Log.d(TAG, "onAdClicked");

        }

        @Override
        public void onAdShow() {
            showToast("开屏广告展示");
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdShowFail(AdError adError) {
            Log.d(TAG, "请求广告-无广告。AdError=" + adError);
            //广告展示失败，去请求下一条广告
            loadSplashAd();
        }

        @Override
        public void onAdSkip() {
            showToast("开屏广告点击跳过按钮");
            Log.d(TAG, "onAdSkip");
            goToMainActivity();
        }

        @Override
        public void onAdDismiss() {
            showToast("开屏广告倒计时结束关闭");
            Log.d(TAG, "onAdDismiss");
            // When all three flags are set, the dismiss is ignored here and the exit happens in
            // onResume once the user comes back.
            if (isBaiduSplashAd && onPaused && baiduSplashAdClicked) {
                return;
            }
            goToMainActivity();
        }
    };

    @Override
    protected void onResume() {
        // mForceGoMain is set in onStop, so returning to this screen after it was fully hidden
        // moves on instead of waiting for the ad.
        if (mForceGoMain) {
            goToMainActivity();
        }
        //百度开屏广告，因为打开的广告图片展示页面，出现和onDismiss回调反应相冲突的情况，做了此处的处理
        //自己的app如果不涉及这个需求，此处的处理忽略即可
        if (isBaiduSplashAd && onPaused && baiduSplashAdClicked) {
            goToMainActivity();
        }
        super.onResume();
    }

    private boolean onPaused = false;
    private boolean isBaiduSplashAd = false;
    private boolean baiduSplashAdClicked = false;

    @Override
    protected void onPause() {
        super.onPause();
        onPaused = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once the activity has been stopped, the next onResume navigates away.
        mForceGoMain = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTTSplashAd != null) {
            mTTSplashAd.destroy();
        }
    }

    private void goToMainActivity() {
        try {
            // Resolves the home activity by name at run time; CLEAR_TOP brings an existing
            // instance forward and removes the activities above it.
            Class<?> cls = Class.forName("com.melteno.app.driver.HomepageActivity");
            Intent intent = new Intent(this, cls);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } catch (Exception e) {
            // If the class cannot be found, only this log runs, and the code below still clears
            // the views and finishes.
            Log.e("melteno", "e");
        }
        mSplashContainer.removeAllViews();
        //跳转到MainActivity后，需要调用finish()关闭activity
        finish();

    }

    private void showToast(String msg) {
    }

}
