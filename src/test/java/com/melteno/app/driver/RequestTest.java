/*
 * Robolectric tests of the request layer. The MainActivity buttons each send one request, InitImpl
 * and HttpManager deliver success and failure callbacks, and Md5Utils.sign builds the request
 * signature. Results are read from shengta log lines, or are captured into AtomicReference values
 * that waitFor polls. Each failure case also records whether its callback ran on the main looper.
 */
package com.melteno.app.driver;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.melteno.app.base.net.HttpManager;
import com.melteno.app.base.net.callback.BaseResponseCallback;
import com.melteno.app.base.net.callback.BaseResponseModel;
import com.melteno.app.base.net.callback.HttpCallback;
import com.melteno.app.base.net.impl.InitImpl;
import com.melteno.app.base.net.model.ArticleData;
import com.melteno.app.base.net.model.IndexConfigData;
import com.melteno.app.base.tools.encryption.Md5Utils;
import com.yunzhou.freeride.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

import static com.melteno.app.driver.AppStart.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {

    private final Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private static boolean logged(String start) {
        return ShadowLog.getLogsForTag("shengta").stream().anyMatch(log -> log.msg.startsWith(start));
    }

    @Test
    public void requestScreenButtonsEachSendTheirRequest() throws Exception {
        server();
        // Each button id is paired with the start of the log line its reply produces. The pairing
        // follows that reply, not the button's name; for example, the login button's reply logs
        // InitContentData.
        Object[][] buttons = {
                {R.id.shengta_login_btn, "contentData=InitContentData{jump_link="},
                {R.id.shengta_logout_btn, "ArticlesData={currentPage='1'"},
                {R.id.shengta_create_role_btn, "BannersData="},
                {R.id.shengta_enter_role_btn, "ArticleData=ArticleData{title='违章记录查询方法'"},
                {R.id.shengta_level_role_btn, "CategoriesData="},
                {R.id.shengta_pay_btn, "code: 0"},
        };
        // Buttons are clicked one at a time, each only after the previous reply has been logged.
        for (Object[] button : buttons) {
            main.findViewById((Integer) button[0]).performClick();
            waitFor(() -> logged((String) button[1]));
        }
        // One of the buttons posts feedback with the content 算了, which the server keeps in its
        // feedback list.
        assertTrue(server().feedback.stream().anyMatch(item -> item.get("content").equals("算了")));
    }

    @Test
    public void aRefusalReachesOnFailureOnTheMainThreadWithTheServersMessage() throws Exception {
        server();
        AtomicReference<String> failure = new AtomicReference<>();
        // The server has no article 999 and answers code 1 with its message. onFailure is
        // therefore expected with 1, that message, and true for the main thread.
        InitImpl.getArticle(main, 999, new BaseResponseCallback<BaseResponseModel<ArticleData>, ArticleData>() {
            @Override
            public void onSuccess(ArticleData data) {
                failure.set("success");
            }

            @Override
            public void onFailure(int code, String error) {
                failure.set(code + " " + error + " " + (Looper.myLooper() == Looper.getMainLooper()));
            }
        });
        assertEquals("1 文章不存在 true", waitFor(failure::get));
    }

    @Test
    public void anErrorStatusOrADroppedConnectionReachesOnFailedOnTheMainThread() throws Exception {
        AtomicReference<String> failure = new AtomicReference<>();
        HttpCallback<String> callback = new HttpCallback<String>() {
            @Override
            public void onResolve(String result) {
                failure.set("resolved " + result);
            }

            @Override
            public void onFailed(int errorCode, String error) {
                failure.set(errorCode + " " + (Looper.myLooper() == Looper.getMainLooper()));
            }
        };
        server();
        // No handler matches api/v1/none, so the server answers 404 with no body.
        HttpManager.getInstance().post("api/v1/none", new TreeMap<>(), callback);
        assertEquals("404 true", waitFor(failure::get));

        failure.set(null);
        // Without init in the seed, the server's osInit throws and the exchange is closed before
        // any reply is sent. The dropped connection is expected to reach onFailed as 500.
        JsonElement init = server.seed.remove("init");
        try {
            InitImpl.initSDK(main, 0, callback);
            assertEquals("500 true", waitFor(failure::get));
        } finally {
            server.seed.add("init", init);
        }
    }

    @Test
    public void repliesAreParsedIntoTheCallbacksDeclaredType() throws Exception {
        server();
        AtomicReference<Object> parsed = new AtomicReference<>();
        // The callback's declared generic type drives parsing, so the reply arrives as a model
        // holding IndexConfigData objects.
        InitImpl.getIndexConfig(main, new HttpCallback<BaseResponseModel<List<IndexConfigData>>>() {
            @Override
            public void onResolve(BaseResponseModel<List<IndexConfigData>> result) {
                parsed.set(result.getData().get(0));
            }

            @Override
            public void onFailed(int errorCode, String error) {
                parsed.set(error);
            }
        });
        assertEquals("违章查询", ((IndexConfigData) waitFor(parsed::get)).getName());

        AtomicReference<String> raw = new AtomicReference<>();
        // With a String type the raw body is handed over unparsed, and the server writes code
        // first.
        InitImpl.getCategories(main, new HttpCallback<String>() {
            @Override
            public void onResolve(String result) {
                raw.set(result);
            }

            @Override
            public void onFailed(int errorCode, String error) {
                raw.set(error);
            }
        });
        assertTrue(waitFor(raw::get).startsWith("{\"code\":0"));
    }

    @Test
    public void signIsTheMd5OfTheSortedParametersAndTheKey() throws Exception {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("page", "2");
        params.put("category_id", "1");
        // TreeMap orders the keys, so the expected value is the MD5 of the sorted pairs joined by
        // &, with the sign key appended as the last pair. %032x keeps any leading zeros that
        // BigInteger drops from the 32 hex digits.
        byte[] digest = MessageDigest.getInstance("MD5").digest("category_id=1&page=2&sign=YOUR_MD5_KEY".getBytes("UTF-8"));
        assertEquals(String.format("%032x", new BigInteger(1, digest)), Md5Utils.sign(params));
    }
}
