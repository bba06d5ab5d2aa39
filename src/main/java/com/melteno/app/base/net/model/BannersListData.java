/*
 * One banner entry: id, article_id, jump_link and banner_url, on top of the inherited envelope
 * fields. Getters return them unchanged, and toString prints each one single-quoted.
 */
package com.melteno.app.base.net.model;

import com.melteno.app.base.net.callback.BaseResponseModel;

/**
 * 描述：Banner列表项
 */
public class BannersListData extends BaseResponseModel {

    private int id;
    /**
     * Both article_id and jump_link are stored, and this class does not pick which one a tap
     * should use.
     */
    private int article_id;
    private String jump_link;
    private String banner_url;

    public int getId() {
        return id;
    }

    public int getArticle_id() {
        return article_id;
    }

    public String getJump_link() {
        return jump_link;
    }

    public String getBanner_url() {
        return banner_url;
    }

    @Override
    public String toString() {
        return "BannersListData{" +
                "id='" + id + '\'' +
                ", article_id='" + article_id + '\'' +
                ", jump_link='" + jump_link + '\'' +
                ", banner_url='" + banner_url + '\'' +
                '}';
    }
}
