/*
 * Home page configuration entry with name, link and config_type, plus the inherited envelope
 * fields. Getters return them unchanged, and toString quotes each one.
 */
package com.melteno.app.base.net.model;

import com.melteno.app.base.net.callback.BaseResponseModel;

/**
 * 描述：首页配置数据
 */
public class IndexConfigData extends BaseResponseModel {

    private String name;
    private String link;
    /**
     * No meaning for the config_type values is defined in this class.
     */
    private int config_type;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public int getConfig_type() {
        return config_type;
    }

    @Override
    public String toString() {
        return "IndexConfigData{" +
                "name='" + name + '\'' +
                ", link='" + link + '\'' +
                ", config_type='" + config_type + '\'' +
                '}';
    }
}
