/*
 * One article in a list: numeric id, title, tags, three int markers and reserve_time, plus the
 * inherited code, msg and data fields. Getters expose each field unchanged, and toString prints
 * each field single-quoted.
 */
package com.melteno.app.base.net.model;

import com.melteno.app.base.net.callback.BaseResponseModel;

/**
 * 描述：文章列表项
 */
public class ArticlesListData extends BaseResponseModel {

    private int id;
    private String title;
    private String tags;
    /**
     * These markers are plain ints, and no meaning for their values is defined in this class.
     */
    private int is_top;
    private int is_hot;
    private int is_original;
    /**
     * The time is kept as the raw string from the response, with no parsing or validation.
     */
    private String reserve_time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTags() {
        return tags;
    }

    public int getIs_top() {
        return is_top;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public int getIs_original() {
        return is_original;
    }

    public String getReserve_time() {
        return reserve_time;
    }

    @Override
    public String toString() {
        // Numbers are quoted too, so an id of 5 prints as id='5'.
        return "ArticlesListData{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", tags='" + tags + '\'' +
                ", is_top='" + is_top + '\'' +
                ", is_hot='" + is_hot + '\'' +
                ", is_original='" + is_original + '\'' +
                ", reserve_time='" + reserve_time + '\'' +
                '}';
    }
}
