/*
 * Wraps each server endpoint in a static method, and every method follows the same steps. It takes
 * the base parameters from BaseHasMap, adds its own arguments, then adds a "sign" entry made by
 * Md5Utils from the map. It then posts the map to a relative path through the HttpManager
 * singleton. The generic callback goes through unchanged, so this class never sees the response;
 * each caller picks the result type through its callback. All methods need an Activity only
 * because it is the Context that the base parameter builder reads device data from.
 */
package com.melteno.app.base.net.impl;

import android.app.Activity;

import com.melteno.app.base.net.HttpManager;
import com.melteno.app.base.net.base.BaseHasMap;
import com.melteno.app.base.net.callback.HttpCallback;
import com.melteno.app.base.tools.encryption.Md5Utils;

import java.util.SortedMap;

/**
 * 描述："API 接口类"
 */
public class InitImpl {

    /**
     * SDK初始化接口
     */
    public static <T> void initSDK(Activity activity, int isFirst, HttpCallback<T> callback) {
        // Each call starts from a fresh base map. Every request therefore carries its own
        // time_stamp, and the entries added below never reach other requests.
        SortedMap<String, String> map = BaseHasMap.getBaseInfo(activity);
        // Ints are sent as decimal strings, e.g. isFirst 1 becomes "1".
        map.put("new_install", isFirst + "");
        // The signature is computed from the map as it is filled at this point, so it must stay
        // the last put; a parameter added after it would be left out. Because the map is sorted,
        // reordering the puts above does not change the order in which its entries are iterated.
        map.put("sign", Md5Utils.sign(map));
        // The callback goes to HttpManager as given; nothing here inspects the result.
        HttpManager.getInstance().post("api/v1/osInit", map, callback);
    }

    /**
     * 文章列表接口
     */
    public static <T> void getArticles(Activity activity, int category_id, int page, HttpCallback<T> callback) {
        SortedMap<String, String> map = BaseHasMap.getBaseInfo(activity);
        // Both ints become strings, e.g. page 3 is sent as "3".
        map.put("category_id", category_id + "");
        map.put("page", page + "");
        map.put("sign", Md5Utils.sign(map));
        HttpManager.getInstance().post("api/v1/getArticles", map, callback);
    }

    /***
     * 轮播图接口
     */
    public static <T> void getBanners(Activity activity, HttpCallback<T> callback) {
        SortedMap<String, String> map = BaseHasMap.getBaseInfo(activity);
        // Even with no parameters of its own, the request carries the full base set plus sign.
        map.put("sign", Md5Utils.sign(map));
        HttpManager.getInstance().post("api/v1/getBanners", map, callback);
    }

    /***
     * 文章详情接口
     */
    public static <T> void getArticle(Activity activity, int id, HttpCallback<T> callback) {
        SortedMap<String, String> map = BaseHasMap.getBaseInfo(activity);
        map.put("id", id + "");
        map.put("sign", Md5Utils.sign(map));
        HttpManager.getInstance().post("api/v1/getArticle", map, callback);
    }

    /***
     * 资讯分类接口
     */
    public static <T> void getCategories(Activity activity, HttpCallback<T> callback) {
        SortedMap<String, String> map = BaseHasMap.getBaseInfo(activity);
        map.put("sign", Md5Utils.sign(map));
        HttpManager.getInstance().post("api/v1/getCategories", map, callback);
    }

    /***
     * 意见反馈
     */
    public static <T> void feedback(Activity activity, String phone, String content, HttpCallback<T> callback) {
        SortedMap<String, String> map = BaseHasMap.getBaseInfo(activity);
        // Strings are put as given, and a null argument is stored as a null value, which TreeMap
        // allows.
        map.put("phone", phone);
        map.put("content", content);
        map.put("sign", Md5Utils.sign(map));
        HttpManager.getInstance().post("api/v1/feedback", map, callback);
    }

    /***
     * 账号密码登录接口
     */
    public static <T> void login(Activity activity, String account, String password, HttpCallback<T> callback) {
        SortedMap<String, String> map = BaseHasMap.getBaseInfo(activity);
        map.put("account", account);
        // account and password join the base entries before signing, so the sign covers them like
        // every other key.
        map.put("password", password);
        map.put("sign", Md5Utils.sign(map));
        HttpManager.getInstance().post("/api/v1/users/accountLogin", map, callback);
    }

    /***
     * 账号注册接口
     */
    public static <T> void register(Activity activity, String account, String password, String password_confirm, HttpCallback<T> callback) {
        SortedMap<String, String> map = BaseHasMap.getBaseInfo(activity);
        map.put("account", account);
        map.put("password", password);
        // password_confirm is sent as a separate entry; this method does not compare it with
        // password.
        map.put("password_confirm", password_confirm);
        map.put("sign", Md5Utils.sign(map));
        HttpManager.getInstance().post("/api/v1/users/accountRegister", map, callback);
    }

    /***
     * 轮播图点击上报
     */
    public static <T> void upBannerClick(Activity activity, String banner_id, HttpCallback<T> callback) {
        SortedMap<String, String> map = BaseHasMap.getBaseInfo(activity);
        // banner_id is already a String and goes in unchanged.
        map.put("banner_id", banner_id);
        map.put("sign", Md5Utils.sign(map));
        HttpManager.getInstance().post("/api/v1/event/banner", map, callback);
    }

    /***
     * 首页配置接口
     */
    public static <T> void getIndexConfig(Activity activity, HttpCallback<T> callback) {
        SortedMap<String, String> map = BaseHasMap.getBaseInfo(activity);
        map.put("sign", Md5Utils.sign(map));
        HttpManager.getInstance().post("/api/v1/driver/getIndexConfig", map, callback);
    }

    /***
     * 埋点上报接口
     */
    public static <T> void EventLog(Activity activity, String event_type, String event_value, HttpCallback<T> callback) {
        SortedMap<String, String> map = BaseHasMap.getBaseInfo(activity);
        // event_type and event_value are stored as given, both before the sign is computed.
        map.put("event_type", event_type);
        map.put("event_value", event_value);
        map.put("sign", Md5Utils.sign(map));
        HttpManager.getInstance().post("/api/v1/common/eventLog", map, callback);
    }

    /***
     * 账号注销接口
     */
    public static <T> void cancelAccount(Activity activity, String account, String password, HttpCallback<T> callback) {
        SortedMap<String, String> map = BaseHasMap.getBaseInfo(activity);
        // cancelAccount uses the same account and password keys as login.
        map.put("account", account);
        map.put("password", password);
        map.put("sign", Md5Utils.sign(map));
        HttpManager.getInstance().post("/api/v1/users/cancelAccount", map, callback);
    }
}
