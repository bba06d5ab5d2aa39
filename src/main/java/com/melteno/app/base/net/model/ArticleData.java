/*
 * Article detail record with title, content and qr_code, plus the code, msg and data fields it
 * inherits from the raw BaseResponseModel. Getters only read the fields, and toString prints all
 * three strings single-quoted.
 */
package com.melteno.app.base.net.model;

import com.melteno.app.base.net.callback.BaseResponseModel;

/**
 * 描述：文章详情数据
 */
public class ArticleData extends BaseResponseModel {

    private String title;
    private String content;
    /**
     * If the response is mapped by field name, renaming this snake_case field would stop it from
     * being filled.
     */
    private String qr_code;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getQr_code() {
        return qr_code;
    }

    @Override
    public String toString() {
        return "ArticleData{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", qr_code='" + qr_code + '\'' +
                '}';
    }
}
