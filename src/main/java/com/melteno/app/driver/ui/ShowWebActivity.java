/*
 * Loads the URL from the "url" intent extra in a WebView with JavaScript, zoom, DOM and database
 * storage, and file access enabled, and requests a bottom banner on each onStart. Links with a
 * scheme other than http or https go to the system as ACTION_VIEW intents, while web links stay in
 * the WebView. After each page finishes, scripts point the page's back buttons at the
 * "imagelistner" bridge. The client set last is a NewWebViewClient subclass, so it keeps that
 * routing and adds SSL-error handling.
 */
package com.melteno.app.driver.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.melteno.app.base.log.LocalLogUtils;
import com.melteno.sdk.csj.PangleBannerAd;
import com.melteno.sdk.csj.chuanshanjiaSDK;
import com.yunzhou.freeride.R;

public class ShowWebActivity extends Activity {
    WebView wvHtml;
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalLogUtils.d("ShowWebActivity onCreate");
        setContentView( R.layout.melteno_activity_web);
        this.mActivity = this;
        ButterKnife.bind(this);
        webUI();
    }

    @Override
    public void onStart() {
        super.onStart();
        LocalLogUtils.d("ShowWebActivity onStart");
        chuanshanjiaSDK.getInstance().showBanner(mActivity, PangleBannerAd.bannerTypeBottom);
    }

    /**
     * Routes each navigation by scheme and, after a page finishes, hooks the page's back buttons
     * to the JavaScript bridge.
     */
    class NewWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The hit test describes the element last touched. When it has no extra or is
            // UNKNOWN_TYPE, the URLs are logged, and routing below continues the same way.
            WebView.HitTestResult hitTestResult = view.getHitTestResult();
            if (TextUtils.isEmpty(hitTestResult.getExtra())
                    || (hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE)) {
                LocalLogUtils.e("重定向: " + hitTestResult.getType() + " && EXTRA（）" + hitTestResult.getExtra() + "------");
                LocalLogUtils.e("GetURL: " + view.getUrl() + "\n" + "getOriginalUrl()" + view.getOriginalUrl());
                LocalLogUtils.d( "URL: " + url);
            }

            // A "tel:" or "mailto:" link, for example, becomes an ACTION_VIEW intent. Returning
            // true stops the WebView from loading it, and if no app accepts the intent, the
            // exception is logged and the link is still consumed.
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                //其他调转
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    mActivity.startActivity(intent);
                } catch (Exception e) {
                    LocalLogUtils.d("NewWebViewClient,error=" + e);
                }
                return true;
            } else {
                // The URL is loaded explicitly and false is returned, so the WebView also
                // continues with this navigation.
                view.loadUrl(url);
                return false;
            }


        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LocalLogUtils.i(false, "onPageFinished" + url);
            // Each script takes the first element with class "bnt-back" or "goBack" and sets its
            // onclick to call imagelistner.closeActivity. If a page lacks the class, the error
            // happens in page script, not in Java, so this catch covers only loadUrl itself.
            try {
                //顶贴的上一页关闭方法
                view.loadUrl("javascript:(function(){" +
                        "var btnback=document.getElementsByClassName(\"bnt-back\")[0];" +
                        "btnback.onclick=function(){window.imagelistner.closeActivity(); " +
                        "};" +
                        "})();");
                view.loadUrl("javascript:(function(){" +
                        "var btnback=document.getElementsByClassName(\"goBack\")[0];" +
                        "btnback.onclick=function(){window.imagelistner.closeActivity(); " +
                        "};" +
                        "})();");
            } catch (Exception e) {
                LocalLogUtils.e(e.getMessage().toString() + "---bnt-back is null");

            }


        }


    }

    private void webUI() {
        Intent intent = getIntent();
        // Throws NullPointerException when the intent has no extras.
        String url = intent.getExtras().getString("url");
        LocalLogUtils.d("ShowWebActivity url="+url);
        WebSettings setting = this.wvHtml.getSettings();
        setting.setJavaScriptEnabled(true);

        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置非阻塞请求图片
        setting.setBlockNetworkImage(false);
        //自适应屏幕
        setting.setUseWideViewPort(true);
        // 设置排版流水，防止挤在一起
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Overrides the SINGLE_COLUMN value set just above, so NARROW_COLUMNS is the layout used.
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);


        setting.setSupportZoom(true);

        setting.setBlockNetworkImage(false);
        // 设置是否允许webview使用File协议
        setting.setAllowFileAccess(true);
        //启用地理定位
        setting.setGeolocationEnabled(true);
        //启用html5 sessionStorage
        setting.setDomStorageEnabled(true);
        //开启database storage API功能
        setting.setDatabaseEnabled(true);

        // 设置自适应
        setting.setLoadWithOverviewMode(true);
        // 设置webview支持缩放功能
        setting.setBuiltInZoomControls(true);
        // 讲图片调整到合适的大小
        setting.setLoadWithOverviewMode(true);

        // File access itself stays enabled, but scripts in file URLs may not read other file URLs
        // or other origins.
        setting.setAllowUniversalAccessFromFileURLs(false);
        setting.setAllowFileAccessFromFileURLs(false);
        // From API 21, https pages may load http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvHtml.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


        wvHtml.loadUrl(url);
        // Exposes a JavascriptInterfaces object to page script as window.imagelistner, the name
        // the onPageFinished scripts call.
        this.wvHtml.addJavascriptInterface(new JavascriptInterfaces(this), "imagelistner");

        // This client is replaced at the end of the method, so only that later subclass instance
        // receives callbacks.
        this.wvHtml.setWebViewClient(new NewWebViewClient());
        // Alerts and confirms are logged and then handled by the default WebChromeClient
        // behaviour.
        this.wvHtml.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                LocalLogUtils.i("onJsAlert"+url+"---"+message+"---"+result.toString());
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                LocalLogUtils.i("onJsConfirm"+url+"---"+message+"---"+result.toString());
                return super.onJsConfirm(view, url, message, result);
            }

            // js上传文件监听

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                LocalLogUtils.i("openFileChooser 1");
            }

            // js上传文件监听
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                LocalLogUtils.i("openFileChooser 2");
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                LocalLogUtils.i("openFileChooser 2");
            }

            // Returning true tells the WebView that this code handles the file-chooser request.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]>  filePathCallback, FileChooserParams fileChooserParams) {
                LocalLogUtils.i("onShowFileChooser");
                return true;
            }
        });



        // Inherits the URL routing and back-button hooks of NewWebViewClient. On an SSL error it
        // allows mixed content (API 21+), cancels the failing load through handler.cancel, and
        // runs imgReset on whatever page is current.
        this.wvHtml.setWebViewClient(new NewWebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                LocalLogUtils.d("ShowWebActivity onReceivedSslError="+error);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    wvHtml.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
                handler.cancel();
                imgReset();
            }

        });

    }

    //实现js与应用的交互
    public class JavascriptInterfaces {

        public JavascriptInterfaces(Context context) {
        }

        @JavascriptInterface
        public void closeActivity() {
            LocalLogUtils.i("JavascriptInterfaces -- openImage");
        }


    }

    public void titleBack() {
        finish();
    }

    /**
     * Runs on the current page and limits every img to the page width, with the height following
     * proportionally.
     */
    private void imgReset() {
        this.wvHtml.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                "{" +
                "var img = objs[i];  " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                "}" +
                "})()");
    }
}
