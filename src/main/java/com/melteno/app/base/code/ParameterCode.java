/*
 * Holds the string keys that requests send as form fields, plus the placeholder DEFAULT_NULL;
 * HttpManager.post puts each non-null map entry into the form body under these keys, so each value
 * here is the exact field name the server receives.
 */
package com.melteno.app.base.code;

public class ParameterCode {

    //http参数
    public final static String DEFAULT_NULL = "_default_";

    public final static String DEVICE_ID = "device_id";
    public final static String PLATFORM_ID = "platform_id";
    public final static String APP_ID = "app_id";
    public final static String PARTNER_ID = "partner_id";
    public final static String TIME_STAMP = "time_stamp";
    public final static String SIGN = "sign";
    public final static String MOBILE_BRAND = "mobile_brand";
    public final static String MOBILE_MODEL = "mobile_model";
    public final static String RESOLUTION = "resolution";
    public final static String SCREEN_SIZE = "screen_size";
    public final static String SDK_VERSION = "sdk_version";
    public final static String APP_VERSION = "app_version";
    public final static String OS_VERSION = "os_version";
    public final static String NEW_INSTALL = "new_install";
    public final static String NETWORK_TYPE = "network_type";
    public final static String IS_EMULATOR = "is_emulator";
    public final static String PAGE = "page";
    public final static String REGISTER_ACCOUNT = "account";
    public final static String REGISTER_PASSWORD = "password";
    public final static String REGISTER_PASSWORD_CONFIRM = "password_confirm";
    /**
     * Same value as REGISTER_ACCOUNT, so login and register send the account under one field name.
     */
    public final static String LOGIN_ACCOUNT = "account";
    /**
     * Same value as REGISTER_PASSWORD; because HttpManager.post masks this key in its log copy, a
     * register password is hidden from the log too, while REGISTER_PASSWORD_CONFIRM is masked
     * separately.
     */
    public final static String LOGIN_PASSWORD = "password";
    public final static String UUID = "uuid";
    public static final String OAID = "oaid";
    public static final String MAC = "mac";
    public static final String ANDROID_ID = "android_id";
    public static final String MEID = "meid";
    public static final String UDID = "udid";
    public static final String AD_TAG = "ad_tag";
    public static final String UA = "ua";
    public static final String CATEGORY_ID = "category_id";
    /**
     * Sent as the bare field name "id", not "article_id".
     */
    public static final String ARTICLE_ID = "id";
    public static final String GAME_VERSION = "game_version";
    public static final String APP_PKG = "app_pkg";
    public static final String FEEDBACK_CONTENT = "content";
    public static final String FEEDBACK_PHONE = "phone";
    public static final String APP_EXT = "app_ext";
}
