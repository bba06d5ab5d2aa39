/*
 * Holds four string ids that InitContentData keeps as its pangolin_config: abu_ad_appid,
 * abu_splash_id, article_banner_id and home_banner_id. Like the other models it extends
 * BaseResponseModel. Each field has a plain getter and setter, and every field reads null until
 * set.
 */
package com.melteno.app.base.net.model;

import com.melteno.app.base.net.callback.BaseResponseModel;

/**
 * 描述：pangolin_config数据
 */
public class InitPangolinConfigData extends BaseResponseModel {

    private String abu_ad_appid;
    private String abu_splash_id;
    private String article_banner_id;
    private String home_banner_id;

    public String getAbu_ad_appid() {
        return abu_ad_appid;
    }

    public void setAbu_ad_appid(String abu_ad_appid) {
        this.abu_ad_appid = abu_ad_appid;
    }

    public String getAbu_splash_id() {
        return abu_splash_id;
    }

    public void setAbu_splash_id(String abu_splash_id) {
        this.abu_splash_id = abu_splash_id;
    }

    public String getArticle_banner_id() {
        return article_banner_id;
    }

    public void setArticle_banner_id(String article_banner_id) {
        this.article_banner_id = article_banner_id;
    }

    public String getHome_banner_id() {
        return home_banner_id;
    }

    public void setHome_banner_id(String home_banner_id) {
        this.home_banner_id = home_banner_id;
    }

    @Override
    public String toString() {
        // The output starts with a bare brace and no class name. When InitContentData prints it,
        // the text reads pangolin_config='{abu_ad_appid='…', …}'.
        return "{" +
                "abu_ad_appid='" + abu_ad_appid + '\'' +
                ", abu_splash_id='" + abu_splash_id + '\'' +
                ", article_banner_id='" + article_banner_id + '\'' +
                ", home_banner_id='" + home_banner_id + '\'' +
                '}';
    }
}
