/*
 * Carries the content block of the init response. It has five string settings, two int fields
 * (qr_code and review) and a nested pangolin_config of type InitPangolinConfigData. Every field
 * has a plain getter and setter with no checks. Until set, the ints read 0 and every other field
 * reads null.
 */
package com.melteno.app.base.net.model;

import com.melteno.app.base.net.callback.BaseResponseModel;

/**
 * 描述：初始化内容数据
 */
public class InitContentData extends BaseResponseModel {

    private String jump_link;
    /**
     * This is a nested object, not a string. When this object is printed, that object's own
     * toString supplies its text.
     */
    private InitPangolinConfigData pangolin_config;
    /**
     * qr_code and review are ints, not booleans; an unset value reads as 0.
     */
    private int qr_code;
    private int review;
    private String reyun_app_id;
    private String screen_config;
    private String screen_image;
    private String third_party_config;

    public String getJump_link() {
        return jump_link;
    }

    public void setJump_link(String jump_link) {
        this.jump_link = jump_link;
    }

    public InitPangolinConfigData getPangolin_config() {
        return pangolin_config;
    }

    /**
     * The reference is stored as given, so later changes to that object also show through this
     * one.
     */
    public void setPangolin_config(InitPangolinConfigData pangolin_config) {
        this.pangolin_config = pangolin_config;
    }

    public int getQr_code() {
        return qr_code;
    }

    public void setQr_code(int qr_code) {
        this.qr_code = qr_code;
    }

    public int getReview() {
        return review;
    }

    public void setReview(int review) {
        this.review = review;
    }

    public String getReyun_app_id() {
        return reyun_app_id;
    }

    public void setReyun_app_id(String reyun_app_id) {
        this.reyun_app_id = reyun_app_id;
    }

    public String getScreen_config() {
        return screen_config;
    }

    public void setScreen_config(String screen_config) {
        this.screen_config = screen_config;
    }

    public String getScreen_image() {
        return screen_image;
    }

    public void setScreen_image(String screen_image) {
        this.screen_image = screen_image;
    }

    public String getThird_party_config() {
        return third_party_config;
    }

    public void setThird_party_config(String third_party_config) {
        this.third_party_config = third_party_config;
    }

    @Override
    public String toString() {
        // Unset fields, pangolin_config included, print as "null".
        return "InitContentData{" +
                "jump_link='" + jump_link + '\'' +
                ", pangolin_config='" + pangolin_config + '\'' +
                ", qr_code='" + qr_code + '\'' +
                ", review='" + review + '\'' +
                ", reyun_app_id='" + reyun_app_id + '\'' +
                ", screen_config='" + screen_config + '\'' +
                ", screen_image='" + screen_image + '\'' +
                ", third_party_config='" + third_party_config + '\'' +
                '}';
    }
}
