/*
 * Robolectric tests that open HomepageActivity via AppStart.home() against the local ApiServer and
 * check its banner carousel, index buttons, category tabs with paging, article list, exit dialog
 * and banner ad. Replies are built from server.seed when each request arrives, so a test that
 * edits the seed undoes the edit in finally. Taps are checked through server.events, log lines
 * through ShadowLog, and opened pages through AppStart.started. Static fields such as
 * HomepageActivity.tagId outlive each activity.
 */
package com.melteno.app.driver;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melteno.app.base.net.model.ArticlesListData;
import com.melteno.app.driver.base.BaseInfo;
import com.melteno.app.driver.ui.ShowHtmlActivity;
import com.melteno.app.driver.ui.ShowWebActivity;
import com.yunzhou.freeride.R;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;

import static com.melteno.app.driver.AppStart.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final ApiServer server = server();

    /**
     * events is a synchronized list filled from the server's handler threads, and iterating such a
     * list needs its lock. Each key is matched on its own, so two calls may be satisfied by
     * different events.
     */
    private boolean reported(String key, String value) {
        synchronized (server.events) {
            for (Map<String, String> event : server.events) {
                if (value.equals(event.get(key))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String openedClass(Activity from) throws Exception {
        return waitFor(() -> started(from)).getComponent().getClassName();
    }

    @Test
    public void bannerCarouselTurnsAndTapsReportThenOpen() throws Exception {
        // A new image url each run: an earlier test's load of the same url may still be pending in Glide.
        JsonObject first = server.seed.getAsJsonArray("banners").get(0).getAsJsonObject();
        first.addProperty("banner_url", "{base}img/banner1.png?" + System.nanoTime());
        Activity home = home();
        MZBannerView banners = home.findViewById(R.id.melteno_home_photolist);
        assertEquals(2, banners.getChildCount());
        waitFor(() -> ((ImageView) banners.getChildAt(0).findViewById(R.id.melteno_home_photo)).getDrawable());
        // Once the first image has loaded, five seconds of main-looper time let the carousel turn
        // to the second page by itself, with no swipe.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertTrue(banners.getChildAt(1).isShown());

        banners.getChildAt(0).performClick();
        waitFor(() -> reported("banner_id", "1"));
        Intent web = waitFor(() -> started(home));
        assertEquals(ShowWebActivity.class.getName(), web.getComponent().getClassName());
        // The url passed on lacks the nanoTime query, so the page opened is a separate value from
        // the image url edited above, with {base} replaced by this server's address and port.
        assertEquals("http://127.0.0.1:" + server.port() + "/img/banner1.png", web.getStringExtra("url"));

        banners.getChildAt(1).performClick();
        assertEquals(ShowHtmlActivity.class.getName(), openedClass(home));
        // Asserted without waiting, because the report is expected to be recorded before the
        // article page starts.
        assertTrue(reported("banner_id", "2"));
        assertEquals("违章记录查询方法", HomepageActivity.articleData.getTitle());
    }

    @Test
    public void indexButtonsAreLabelledAndTapsReportThenOpen() throws Exception {
        Activity home = home();
        TextView first = home.findViewById(R.id.melteno_but_car_01);
        // The labels arrive with the index config reply, so only the first is waited for.
        waitFor(() -> first.getText().equals("违章查询"));
        assertEquals("驾照分数\n查询", ((TextView) home.findViewById(R.id.melteno_but_car_02)).getText().toString());
        assertEquals("油价", ((TextView) home.findViewById(R.id.melteno_but_car_03)).getText().toString());

        home.findViewById(R.id.melteno_but_car_02).performClick();
        waitFor(() -> reported("event_type", "fr_driver_index_button") && reported("event_value", "1"));
        Intent web = waitFor(() -> started(home));
        assertEquals(ShowWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/img/banner2.png"));
    }

    @Test
    public void reviewModeOrFewerThanThreeConfigsHideTheButtons() throws Exception {
        JsonObject content = server.seed.getAsJsonObject("init").getAsJsonObject("content");
        JsonArray configs = server.seed.getAsJsonArray("index_configs");
        content.addProperty("review", 1);
        try {
            assertFalse(home().findViewById(R.id.melteno_but_car).isShown());
            content.addProperty("review", 0);
            // With only two configs left the row must also hide, but only after the configs load,
            // hence the wait.
            configs.remove(2);
            Activity home = home();
            waitFor(() -> !home.findViewById(R.id.melteno_but_car).isShown());
        } finally {
            // Appends an entry with the third button's label and link when fewer than three
            // configs remain, so later tests see three buttons again.
            content.addProperty("review", 0);
            if (configs.size() < 3) {
                JsonObject oil = new JsonObject();
                oil.addProperty("name", "油价");
                oil.addProperty("link", "{base}img/qrcode.png");
                oil.addProperty("config_type", 1);
                configs.add(oil);
            }
        }
    }

    @Test
    public void tabTapWhileTheFooterShowsPagesThatCategoryOnce() throws Exception {
        Activity home = home();
        RecyclerView tags = home.findViewById(R.id.melteno_home_taglist);
        RecyclerView list = home.findViewById(R.id.melteno_home_contentlist);
        assertEquals(2, tags.getChildCount());
        assertTrue(tags.getChildAt(0).isSelected());
        assertTrue(tags.getChildAt(0).findViewById(R.id.melteno_home_tagline).isShown());
        assertFalse(tags.getChildAt(1).findViewById(R.id.melteno_home_tagline).isShown());
        try {
            // The second category is recognised by its first title and pages out to four adapter
            // items.
            tags.getChildAt(1).performClick();
            waitFor(() -> title(list, 0).equals("本周油价调整信息"));
            scrollToEnd(list);
            assertEquals(4, list.getAdapter().getItemCount());
            assertTrue(tags.getChildAt(1).isSelected());
            assertFalse(tags.getChildAt(0).isSelected());
            assertTrue(tags.getChildAt(1).findViewById(R.id.melteno_home_tagline).isShown());

            // The footer is on screen: the tap loads page 1 once, and paging goes on from page 2.
            tags.getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            scrollToEnd(list);
            // The first tab's stored list must equal the seed's category 1 articles in seed order.
            // This shows each page was added once, with none repeated or skipped.
            List<Integer> expected = new ArrayList<>();
            for (JsonElement article : server.seed.getAsJsonArray("articles")) {
                if (article.getAsJsonObject().get("category_id").getAsInt() == 1) {
                    expected.add(article.getAsJsonObject().get("id").getAsInt());
                }
            }
            List<Integer> shown = new ArrayList<>();
            for (ArticlesListData article : BaseInfo.mArticlesDataList.get(0).getList()) {
                shown.add(article.getId());
            }
            assertEquals(expected, shown);
        } finally {
            // tagId is static, so it is reset to the first category for later tests.
            HomepageActivity.tagId = 0;
        }
    }

    /**
     * Repeatedly scrolls to the last row, then waits until either a further page is appended (the
     * count changes) or the footer shows the end text 已经到底了.
     */
    private static void scrollToEnd(RecyclerView list) throws Exception {
        while (!"已经到底了".equals(footer(list))) {
            int count = list.getAdapter().getItemCount();
            list.scrollToPosition(count - 1);
            waitFor(() -> list.getAdapter().getItemCount() != count || "已经到底了".equals(footer(list)));
        }
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.melteno_home_title)).getText().toString();
    }

    /**
     * When the last laid-out child is an ordinary row it has no footer view, and the null return
     * keeps scrollToEnd going.
     */
    private static String footer(RecyclerView list) {
        TextView footer = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.melteno_list_bottom);
        return footer == null ? null : footer.getText().toString();
    }

    @Test
    public void articleListShowsBadgesPagesToTheEndAndOpensArticles() throws Exception {
        Activity home = home();
        RecyclerView list = home.findViewById(R.id.melteno_home_contentlist);
        assertTrue(list.getChildAt(0).findViewById(R.id.melteno_home_istop).isShown());
        assertFalse(list.getChildAt(0).findViewById(R.id.melteno_home_ishot).isShown());
        assertEquals("新手驾驶注意事项汇总", title(list, 0));
        // Waits for two ArticlesData log lines, one per article list reply, before paging.
        waitFor(() -> ShadowLog.getLogsForTag("shengta").stream().filter(log -> log.msg.startsWith("ArticlesData=")).count() == 2);
        scrollToEnd(list);
        assertEquals(14, list.getAdapter().getItemCount());

        // Idling after the jump lays row 0 out again before it is tapped.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).performClick();
        assertEquals(ShowHtmlActivity.class.getName(), openedClass(home));
        assertEquals("新手驾驶注意事项汇总", HomepageActivity.articleData.getTitle());
    }

    @Test
    public void backAsksBeforeExitAndTrackingRunsOnHome() throws Exception {
        Activity home = home();
        assertTrue(ShadowLog.getLogsForTag("Tracking").stream().anyMatch(log -> log.msg.contains("key=ry0001 channel=oppo")));
        // Back shows an exit dialog instead of finishing. Its negative button leaves home running;
        // its positive one finishes home and logs exitSdk.
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("需要退出吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("Tracking").stream().anyMatch(log -> log.msg.equals("exitSdk")));
    }

    @Test
    public void bannerAdShowsOnlyWhenThirdPartyConfigIsOne() throws Exception {
        Activity home = home();
        waitFor(() -> texts(home.getWindow().getDecorView(), new ArrayList<>()).contains("广告"));
        // A second home that is paused, stopped and resumed must still hold exactly one ad text,
        // so resuming adds no second ad.
        ActivityController<HomepageActivity> shown = Robolectric.buildActivity(HomepageActivity.class).setup();
        shown.pause().stop().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(1, Collections.frequency(texts(shown.get().getWindow().getDecorView(), new ArrayList<>()), "广告"));
        JsonObject content = server.seed.getAsJsonObject("init").getAsJsonObject("content");
        // With third_party_config "0" no ad text appears.
        content.addProperty("third_party_config", "0");
        try {
            Activity without = home();
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            assertFalse(texts(without.getWindow().getDecorView(), new ArrayList<>()).contains("广告"));
        } finally {
            content.addProperty("third_party_config", "1");
        }
    }
}
