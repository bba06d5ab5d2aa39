/*
 * One category entry with id, name and icon, plus the inherited envelope fields. Getters return
 * them unchanged, and toString quotes each one.
 */
package com.melteno.app.base.net.model;

import com.melteno.app.base.net.callback.BaseResponseModel;

/**
 * 描述：分类列表项
 */
public class CategoriesListData extends BaseResponseModel {

    private int id;
    private String name;
    /**
     * Stored exactly as received; nothing here loads or checks the icon.
     */
    private String icon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public String toString() {
        return "CategoriesListData{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                '}';
    }
}
