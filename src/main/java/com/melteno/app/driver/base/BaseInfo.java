/*
 * Static holder of app identifiers, a key field and the latest server data models (init data,
 * content config, banners, categories, articles, index config), which other classes read and
 * overwrite directly. Each model field starts as an empty object or list, so readers get empty
 * data rather than null before anything is loaded.
 */
package com.melteno.app.driver.base;

import android.content.Context;

import com.melteno.app.base.net.model.ArticlesData;
import com.melteno.app.base.net.model.BannersData;
import com.melteno.app.base.net.model.CategoriesData;
import com.melteno.app.base.net.model.IndexConfigData;
import com.melteno.app.base.net.model.InitContentData;
import com.melteno.app.base.net.model.InitData;

import java.util.ArrayList;
import java.util.List;

public class BaseInfo {
    public static final String TAG = "shengta";
    public static final String version = "1.1.3";
    public static final String sdk_version = "1.1.3";
    public static String AppId = "YOUR_APP_ID";
    public static String Channel = "oppo";
    public static String PartnerId = "2";
    public static String PlatformId = "7";
    public static String AppExt = "1";
    public static String MD5Key = "YOUR_MD5_KEY";
    public static InitData mInitData = new InitData();
    public static InitContentData mInitContentData = new InitContentData();
    public static BannersData mBannersData = new BannersData();
    public static CategoriesData mCategoriesData = new CategoriesData();
    public static List<ArticlesData> mArticlesDataList = new ArrayList<>();
    public static List<IndexConfigData> mIndexConfigData = new ArrayList<>();
    /**
     * Unlike the model fields, this context is null until some caller assigns it.
     */
    public static Context gContext;
    public static int screenOrientation = 1;
    public static String AppPkg="YOUR_APP_PKG";
}
