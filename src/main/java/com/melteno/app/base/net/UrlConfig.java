/*
 * Holds the server base address, the relative API paths passed to HttpManager.post, two document
 * URLs and their display names.
 */
package com.melteno.app.base.net;

public class UrlConfig {

    /**
     * Relative paths below are joined to this in HttpManager.post by plain concatenation. The
     * system property melteno.base_url replaces it, e.g. to reach a server on this machine.
     */
    public static final String BASE_URL = System.getProperty("melteno.base_url", "https://api.app.example/");
    /**
     * Some paths begin with "/" and some do not; HttpManager.post neither adds nor removes a
     * slash, so each is joined to BASE_URL exactly as written.
     */
    public static final String INIT = "api/v1/osInit";
    public static final String REGISTER = "/api/v1/users/accountRegister";
    public static final String LOGIN = "/api/v1/users/accountLogin";
    public static final String GET_BANNERS = "api/v1/getBanners";
    public static final String BANNER_CLICK = "/api/v1/event/banner";
    public static final String FEEDBACK = "api/v1/feedback";
    public static final String GET_CATEGORIES = "api/v1/getCategories";
    public static final String GET_ARTICLES = "api/v1/getArticles";
    public static final String GET_ARTICLE = "api/v1/getArticle";
    /**
     * Full URLs on a separate host rather than paths relative to BASE_URL.
     */
    public static final String USER_AGREEMENT = "https://cdn.app.example/doc/agreement.html";
    public static final String PRIVACY_AGREEMENT = "https://cdn.app.example/doc/privacy.html";
    public static final String EVENT_LOG = "/api/v1/common/eventLog";
    public static final String GET_INDEX_CONFIG = "/api/v1/driver/getIndexConfig";
    public static final String CANCEL_ACCOUNT = "/api/v1/users/cancelAccount";

    /**
     * Chinese labels for the user agreement and privacy documents.
     */
    public static final String USER_AGREEMENT_NAME = "用户协议";
    public static final String PRIVACY_AGREEMENT_NAME = "隐私协议";
}
