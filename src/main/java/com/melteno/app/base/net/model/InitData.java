/*
 * Holds three text fields from an init response (about_us, contact_us and content) with plain
 * accessors on top of BaseResponseModel.
 */
package com.melteno.app.base.net.model;

import com.melteno.app.base.net.callback.BaseResponseModel;

/**
 * 描述：初始化数据
 */
public class InitData extends BaseResponseModel {

    private String about_us;
    private String contact_us;
    private String content;

    public String getAbout_us() {
        return about_us;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
    }

    public String getContact_us() {
        return contact_us;
    }

    public void setContact_us(String contact_us) {
        this.contact_us = contact_us;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // Unset fields print as null inside the quotes, e.g. about_us='null'.
        return "InitData{" +
                "about_us='" + about_us + '\'' +
                ", contact_us='" + contact_us + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
