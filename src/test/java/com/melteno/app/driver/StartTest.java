/*
 * Robolectric tests of app start and the splash chain. They cover the application's one-time oaid
 * storage, the privacy dialog and its links, the READ_PHONE_STATE request, the init chain that
 * writes into the melteno_device_id_cache preferences and BaseInfo, and the ad splash chosen by
 * screen_config. launch() starts the splash, and home() runs the chain on to the next screen. A
 * failed step or a missing network must show a toast and start nothing. Writing is_agree_agreement
 * before launching skips the dialog.
 */
package com.melteno.app.driver;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.google.gson.JsonObject;
import com.melteno.app.driver.base.BaseInfo;
import com.melteno.app.driver.base.BaseContent;
import com.melteno.app.driver.ui.ShowOrdinaryWebActivity;
import com.melteno.app.driver.ui.TipsDialog;
import com.yunzhou.freeride.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.melteno.app.driver.AppStart.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("melteno_device_id_cache", Context.MODE_PRIVATE);

    @Test
    public void appStartStoresOaidOnce() {
        // By the time a test runs, the application has registered itself with BaseContent and
        // finished storing the oaid.
        assertSame(app, BaseContent.getInstance().getApplication());
        assertEquals("true", prefs.getString("oaidgetend", null));
        String oaid = prefs.getString("oaid", null);
        assertNotNull(oaid);
        // Running onCreate again must leave the stored oaid unchanged.
        app.onCreate();
        assertEquals(oaid, prefs.getString("oaid", null));
    }

    @Test
    public void privacyDialogAgreeRunsInitEvenWhenRefusedAndIsNotAskedAgain() throws Exception {
        Activity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TipsDialog);
        assertTrue(texts(dialog.getWindow().getDecorView(), new java.util.ArrayList<>())
                .containsAll(java.util.Arrays.asList("隐私政策", "同意", "不同意并退出APP")));
        dialog.findViewById(R.id.melteno_tips_positive).performClick();
        // After 同意 is tapped, is_agree_agreement holds "NO", the same value the other tests write
        // to skip the dialog.
        assertEquals("NO", prefs.getString("is_agree_agreement", null));
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        // Refusing the permission still lets the chain go on to HomepageActivity.
        answerPermission(splash, false);
        assertEquals(HomepageActivity.class.getName(), waitFor(() -> started(splash)).getComponent().getClassName());

        Activity again = launch();
        // The second launch shows no new dialog, so the count of dialogs shown in this test stays
        // at one.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(HomepageActivity.class.getName(), waitFor(() -> started(again)).getComponent().getClassName());
    }

    @Test
    public void privacyDialogRefusalFinishesAndLinksOpenDocuments() throws Exception {
        Activity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.melteno_tips_user_agreement).performClick();
        Intent agreement = shadowOf(splash).getNextStartedActivity();
        assertEquals(ShowOrdinaryWebActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra("url").endsWith("agreement.html"));
        dialog.findViewById(R.id.melteno_tips_agreement).performClick();
        assertTrue(shadowOf(splash).getNextStartedActivity().getStringExtra("url").endsWith("privacy.html"));
        // Both links open documents in ShowOrdinaryWebActivity. The refusal button finishes the
        // splash without writing the agreement flag.
        dialog.findViewById(R.id.melteno_tips_negtive).performClick();
        assertTrue(splash.isFinishing());
        assertNull(prefs.getString("is_agree_agreement", null));
    }

    @Test
    public void startupChainStoresInitDataAndOpensHomeAfterOneSecond() throws Exception {
        Activity home = home();
        assertTrue(home instanceof HomepageActivity);
        // These are values the chain copies from the init reply. 8870001 is the splash id that the
        // screen_config test restores.
        assertEquals("1", prefs.getString("is_first", null));
        assertEquals("ry0001", prefs.getString("reyun_key", null));
        assertEquals("5001", prefs.getString("abu_ad_appid", null));
        assertEquals("8870001", prefs.getString("abu_splash_id", null));
        assertEquals("9470001", prefs.getString("article_banner_id", null));
        assertEquals("9470002", prefs.getString("home_banner_id", null));
        assertEquals("1", prefs.getString("third_party_config", null));
        assertEquals(2, BaseInfo.mBannersData.getList().size());
        assertEquals(2, BaseInfo.mCategoriesData.getList().size());
    }

    @Test
    public void noNetworkToastsAndStopsTheChain() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, and the agreement flag is preset so the chain starts without the
        // dialog.
        shadowOf(manager).setActiveNetworkInfo(null);
        prefs.edit().putString("is_agree_agreement", "NO").commit();
        Activity splash = launch();
        assertEquals("当前网络不可用，请检测网络", ShadowToast.getTextOfLatestToast());
        // Three seconds later still nothing has been started, and is_first was never written.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertNull(started(splash));
        assertNull(prefs.getString("is_first", null));
    }

    @Test
    public void aFailedStepToastsItsErrorAndStopsTheChain() throws Exception {
        prefs.edit().putString("is_agree_agreement", "NO").commit();
        // With init removed, the server fails the init request. The splash must toast an error
        // starting with 加载失败， and start nothing.
        com.google.gson.JsonElement init = server().seed.remove("init");
        try {
            Activity splash = launch();
            assertTrue(waitFor(ShadowToast::getTextOfLatestToast).startsWith("加载失败，"));
            assertNull(started(splash));
        } finally {
            server.seed.add("init", init);
        }
    }

    @Test
    public void screenConfigOneShowsTheAdSplashThenHome() throws Exception {
        JsonObject content = server().seed.getAsJsonObject("init").getAsJsonObject("content");
        content.addProperty("screen_config", "1");
        try {
            Activity splash = home();
            assertTrue(splash instanceof com.melteno.sdk.csj.SplashActivity);
            waitFor(() -> splash.findViewById(R.id.splash_buttom).isShown());
            assertTrue(texts(splash.findViewById(R.id.splash_container), new java.util.ArrayList<>()).contains("广告"));
            // Home is not started while the ad splash shows. It starts only after the wait, and
            // the splash then finishes.
            assertNull(started(splash));
            assertEquals(HomepageActivity.class.getName(), waitFor(() -> started(splash)).getComponent().getClassName());
            assertTrue(splash.isFinishing());

            // An empty splash id is expected to make the ad fail, after which home still opens.
            content.getAsJsonObject("pangolin_config").addProperty("abu_splash_id", "");
            Activity failed = home();
            assertEquals(HomepageActivity.class.getName(), waitFor(() -> started(failed)).getComponent().getClassName());
        } finally {
            content.addProperty("screen_config", "0");
            content.getAsJsonObject("pangolin_config").addProperty("abu_splash_id", "8870001");
        }
    }
}
