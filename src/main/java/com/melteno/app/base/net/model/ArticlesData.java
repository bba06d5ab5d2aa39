/*
 * Holds one page of the article list: the page number and its ArticlesListData items, on top of
 * what BaseResponseModel carries.
 */
package com.melteno.app.base.net.model;

import com.melteno.app.base.net.callback.BaseResponseModel;

import java.util.List;

/**
 * 描述：文章列表数据
 */
public class ArticlesData extends BaseResponseModel {
    private int currentPage;
    private List<ArticlesListData> list;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public List<ArticlesListData> getList() {
        return list;
    }

    public void setList(List<ArticlesListData> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Every value is wrapped in single quotes, so currentPage 2 prints as currentPage='2'.
        // list.toString() is called directly on the field.
        return "{" +
                "currentPage='" + currentPage + '\'' +
                ", list='" + list.toString() + '\'' +
                '}';
    }
}
