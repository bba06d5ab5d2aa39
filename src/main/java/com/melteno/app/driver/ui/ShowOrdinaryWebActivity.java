/*
 * Opens the URL from the "url" intent extra in a WebView with JavaScript, wide viewport, overview
 * mode and DOM storage enabled. On an SSL error the load is cancelled and a script limits the
 * current page's images to the page width. initUI is empty, so webUI does all the setup.
 */
package com.melteno.app.driver.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.yunzhou.freeride.R;

public class ShowOrdinaryWebActivity extends Activity {
    WebView wvHtml;
    TextView tvTitle;
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.melteno_activity_ordinary_web);
        this.mActivity = this;
        ButterKnife.bind(this);
        initUI();
        webUI();
    }

    private void webUI( ) {
        Intent intent = getIntent();

        // getExtras returns null when the intent has no extras, which makes this line throw
        // NullPointerException; a missing "url" key yields null.
        String url = intent.getExtras().getString("url");

        WebSettings setting = this.wvHtml.getSettings();
        setting.setJavaScriptEnabled(true);
        this.wvHtml.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Mixed content mode exists only from API 21, hence the version check. It changes
                // settings for later loads, and the cancel below still stops this one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    wvHtml.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
                handler.cancel();
                imgReset();
            }

        });
        setting.setLoadWithOverviewMode(true);
        //启用html5 sessionStorage
        setting.setDomStorageEnabled(true);
        //设置非阻塞请求图片
        setting.setBlockNetworkImage(false);
        setting.setUseWideViewPort(true);
        this.wvHtml.loadUrl(url);
    }

    public void titleBack() {
        finish();
    }
    private void imgReset() {
        // The script loops over every img element and sets max-width 100% and height auto, the
        // same sizing that ShowHtmlActivity adds to its HTML.
        this.wvHtml.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                "{" +
                "var img = objs[i];  " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                "}" +
                "})()");
    }

    private void initUI() {
    }
}
