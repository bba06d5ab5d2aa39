/*
 * Holds one page of categories: the page number and its CategoriesListData items, as a subclass of
 * BaseResponseModel.
 */
package com.melteno.app.base.net.model;

import com.melteno.app.base.net.callback.BaseResponseModel;

import java.util.List;

/**
 * 描述：分类列表数据
 */
public class CategoriesData extends BaseResponseModel {
    private int currentPage;
    private List<CategoriesListData> list;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public List<CategoriesListData> getList() {
        return list;
    }

    public void setList(List<CategoriesListData> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // The list is joined by string concatenation rather than an explicit toString, so an unset
        // list prints as list='null'.
        return "{" +
                "currentPage='" + currentPage + '\'' +
                ", list='" + list + '\'' +
                '}';
    }
}
