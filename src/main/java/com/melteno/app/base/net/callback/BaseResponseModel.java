/*
 * Response envelope with a status code, a message and a payload of type T. The fields have no
 * setters, so their values come in through reflective deserialization.
 */
package com.melteno.app.base.net.callback;

/**
 * 描述：接口返回数据，code 为 0 时成功
 */
public class BaseResponseModel<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
