package com.melteno.app.base.net.model;

import com.melteno.app.base.net.callback.BaseResponseModel;

/**
 * 描述：登录数据
 */
public class LoginData extends BaseResponseModel {

    private String account;
    private String password;

    public String getAccount() {
        return account;
    }

    @Override
    public String toString() {
        return "LoginData{" +
                "account='" + account + '\'' +
                ", password='" + password + '\'' +
                '}';
    }
}
