/*
 * Shows the article held in HomepageActivity.articleData: its title in a text view and its HTML
 * body in a WebView. When the content config's QR flag is 1, it also shows a QR image one second
 * later. ButterKnife.bind must run after setContentView and before htmlUI, because htmlUI uses the
 * bound views. Each onStart requests a bottom banner, and onDestroy releases the banner SDK and
 * drops pending delayed posts.
 */
package com.melteno.app.driver.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melteno.app.base.log.LocalLogUtils;
import com.melteno.app.driver.HomepageActivity;
import com.melteno.app.driver.base.BaseInfo;
import com.melteno.sdk.csj.PangleBannerAd;
import com.melteno.sdk.csj.chuanshanjiaSDK;
import com.yunzhou.freeride.R;

public class ShowHtmlActivity extends Activity {
    ImageView ivPhoto;
    TextView tvTitle;
    WebView wvHtml;
    private Activity mActivity;
    /**
     * Created during construction on the main thread, so its delayed runnables can safely touch
     * views.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.melteno_activity_html);
        this.mActivity = this;
        ButterKnife.bind(this);
        htmlUI();
    }

    @Override
    public void onStart() {
        super.onStart();
        LocalLogUtils.d("onStart");
        chuanshanjiaSDK.getInstance().showBanner(mActivity, PangleBannerAd.bannerTypeBottom);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        chuanshanjiaSDK.getInstance().onDestroy();
        // Removes the pending QR-image post so it cannot run against views after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void htmlUI() {
        String atitle = HomepageActivity.articleData.getTitle();
        tvTitle.setText(atitle);
        String content = HomepageActivity.articleData.getContent();
        WebSettings setting = this.wvHtml.getSettings();
        setting.setDefaultTextEncodingName("utf-8");

        // Gives every img tag an inline style so images shrink to the screen width and keep their
        // aspect ratio; "<img src=a>" becomes "<img style=\"max-width:100%;height:auto\" src=a>".
        content=content.replace("<img","<img style=\"max-width:100%;height:auto\"");

        this.wvHtml.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        if (BaseInfo.mInitContentData.getQr_code()==1) {
            String imgUrl = HomepageActivity.articleData.getQr_code();
            if (!imgUrl.isEmpty()) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ivPhoto.setVisibility(View.VISIBLE);
                        Glide.with(mActivity).load(imgUrl).into(ivPhoto);
                    }
                }, 1000);
            }
        } else {
            ivPhoto.setVisibility(View.GONE);
        }
    }

    public void titleBack() {
        finish();
    }
}
