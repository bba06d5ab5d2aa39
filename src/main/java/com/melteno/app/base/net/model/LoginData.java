/*
 * Login reply record that carries only the account name, read through getAccount.
 */
package com.melteno.app.base.net.model;

import com.melteno.app.base.net.callback.BaseResponseModel;

/**
 * 描述：登录数据
 */
public class LoginData extends BaseResponseModel {

    private String account;

    public String getAccount() {
        return account;
    }
}
