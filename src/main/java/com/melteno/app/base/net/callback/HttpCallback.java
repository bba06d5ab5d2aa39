/*
 * Base class for a request's callback: onResolve gets the parsed result and onFailed gets an error
 * code and text. getGenericityType reports the type argument that the caller's subclass names, so
 * the response can be parsed into that type.
 */
package com.melteno.app.base.net.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 描述：网络请求回调，T 为返回数据解析后的类型
 */
public abstract class HttpCallback<T> {

    public abstract void onResolve(T result);

    public abstract void onFailed(int errorCode, String error);

    /**
     * 取调用方匿名子类上写的第一个类型参数，如 BaseResponseModel<InitData>，HttpManager 按它解析返回数据
     */
    public Type getGenericityType() {
        // This works only when the direct superclass names T concretely. For example, new
        // HttpCallback<BaseResponseModel<InitData>>() {} yields BaseResponseModel<InitData>. A raw
        // subclass makes getGenericSuperclass return a plain Class, and this cast then throws
        // ClassCastException.
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        return type.getActualTypeArguments()[0];
    }
}
