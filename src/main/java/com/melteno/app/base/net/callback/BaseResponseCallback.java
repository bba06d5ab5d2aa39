/*
 * Turns a resolved result into onSuccess or onFailure calls for subclasses. A BaseResponseModel is
 * split by its code, and any other result counts as success.
 */
package com.melteno.app.base.net.callback;

/**
 * 描述：网络请求回调
 */
public abstract class BaseResponseCallback<T, V> extends HttpCallback<T> {

    /**
     * Only code 0 counts as success. For example, code 1001 with msg "x" ends in onFailure(1001,
     * "x").
     */
    private int successCode = 0;

    /**
     * 返回数据为BaseResponseModel时按code分发，否则直接作为成功结果
     *
     * @param result object返回数据 已经是Model bean
     */
    @Override
    public void onResolve(T result) {

        if (result instanceof BaseResponseModel) {
            BaseResponseModel baseResult = (BaseResponseModel) result;
            // The data is read before the code check. The cast to V is unchecked, so a type
            // mismatch only shows up where the subclass uses the value.
            V data = (V) baseResult.getData();
            if (baseResult.getCode() == successCode) {
                onSuccess(data);
            } else {
                onFailed(baseResult.getCode(), baseResult.getMsg());
            }
        } else {
            onSuccess((V) result);
        }
    }


    public abstract void onSuccess(V data);

    public abstract void onFailure(int code, String error);


    @Override
    public void onFailed(int errorCode, String error) {
        // Subclasses may override enableShowToast; here it returns false.
        enableShowToast();
        onFailure(errorCode, error);
    }

    public boolean enableShowToast() {
        return false;
    }

}
