/*
 * Robolectric tests for the pages the app opens. They cover the article page (ShowHtmlActivity)
 * with its html, its ad and a QR code that appears one second later, the web page
 * (ShowWebActivity) with its JavaScript bridge and its handling of non-web schemes, and the
 * document page (ShowOrdinaryWebActivity). Article pages are reached as the app reaches them,
 * through HomepageActivity.getArticle and the intent it starts. The web pages are built directly
 * from an intent carrying a url extra.
 */
package com.melteno.app.driver;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.melteno.app.driver.ui.ShowHtmlActivity;
import com.melteno.app.driver.ui.ShowOrdinaryWebActivity;
import com.melteno.app.driver.ui.ShowWebActivity;
import com.yunzhou.freeride.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static com.melteno.app.driver.AppStart.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PageTest {

    /**
     * Brings up a fresh home on each call, asks it for the article, then creates the activity its
     * started intent names.
     */
    private static Activity article(int id) throws Exception {
        HomepageActivity home = (HomepageActivity) home();
        home.getArticle(id);
        return open(waitFor(() -> started(home)));
    }

    /**
     * Fails if the QR code is already visible. It then advances the main looper one second and
     * returns the visibility, leaving the expectation to the caller.
     */
    private static boolean qrShownAfterOneSecond(Activity page) {
        assertFalse(page.findViewById(R.id.melteno_qrcode).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        return page.findViewById(R.id.melteno_qrcode).isShown();
    }

    @Test
    public void articlePageShowsItsHtmlAndQrCodeAfterOneSecond() throws Exception {
        Activity page = article(1);
        assertTrue(page instanceof ShowHtmlActivity);
        assertTrue(texts(page.findViewById(R.id.melteno_html_title), new ArrayList<>()).contains("新手驾驶注意事项汇总"));
        String html = shadowOf((WebView) page.findViewById(R.id.melteno_html)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<img style=\"max-width:100%;height:auto\" src="));
        assertTrue(qrShownAfterOneSecond(page));
        waitFor(() -> texts(page.getWindow().getDecorView(), new ArrayList<>()).contains("广告"));
        tap(page, R.id.melteno_title_back);
        assertTrue(page.isFinishing());

        // A second article page is built and destroyed at once. Idling past the one-second QR
        // delay afterwards only checks that the delayed step does not fail on a destroyed page.
        HomepageActivity home = (HomepageActivity) home();
        home.getArticle(1);
        Robolectric.buildActivity(ShowHtmlActivity.class, waitFor(() -> started(home))).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    @Test
    public void qrCodeStaysHiddenWithoutItsUrlOrWhenInitTurnsItOff() throws Exception {
        // Article 13, which lacks a QR url by the test's name, keeps the code hidden. So does
        // article 1 once init's qr_code is 0.
        assertFalse(qrShownAfterOneSecond(article(13)));
        JsonObject content = server().seed.getAsJsonObject("init").getAsJsonObject("content");
        content.addProperty("qr_code", 0);
        try {
            assertFalse(qrShownAfterOneSecond(article(1)));
        } finally {
            content.addProperty("qr_code", 1);
        }
    }

    @Test
    public void webPageLoadsItsUrlWithTheBridgeAndHandsOtherSchemesOn() throws Exception {
        String url = "http://127.0.0.1:" + server().port() + "/img/banner1.png";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowWebActivity.class).putExtra("url", url);
        Activity page = Robolectric.buildActivity(ShowWebActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.melteno_html);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(web).getJavascriptInterface("imagelistner"));

        // A tel: link is claimed by the WebViewClient (it returns true) and handed on as an
        // ACTION_VIEW intent with the same uri.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086"));
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("tel:10086"), view.getData());
        tap(page, R.id.melteno_title_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void documentPageLoadsItsUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowOrdinaryWebActivity.class)
                .putExtra("url", "https://cdn.app.example/doc/privacy.html");
        Activity page = Robolectric.buildActivity(ShowOrdinaryWebActivity.class, intent).setup().get();
        assertEquals("https://cdn.app.example/doc/privacy.html", shadowOf((WebView) page.findViewById(R.id.melteno_html)).getLastLoadedUrl());
        tap(page, R.id.melteno_title_back);
        assertTrue(page.isFinishing());
    }
}
