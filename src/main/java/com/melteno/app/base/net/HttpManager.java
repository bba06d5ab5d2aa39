/*
 * Sends form-encoded POST requests through one shared OkHttp client and delivers each outcome to
 * an HttpCallback on the main thread via BaseContent.runOnMainThread. post logs a copy of the
 * parameters with password keys masked, stops early when no network is available, and then
 * enqueues the call asynchronously. A transport or body-read error becomes onFailed(500, message),
 * and a non-2xx status becomes onFailed with its code and reason. A successful body is stripped of
 * BOM characters and passed either as the raw string or as a Gson object of the callback's generic
 * type.
 */
package com.melteno.app.base.net;

import android.app.Application;

import com.melteno.app.base.code.ParameterCode;
import com.melteno.app.base.log.LocalLogUtils;
import com.melteno.app.base.net.callback.HttpCallback;
import com.melteno.app.base.tools.NetworkUtil;
import com.melteno.app.base.tools.ToastUtil;
import com.melteno.app.driver.base.BaseContent;
import com.google.gson.Gson;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.apache.http.conn.ConnectTimeoutException;

public class HttpManager {

    private OkHttpClient mOkHttpClient;
    /**
     * volatile so a thread that sees a non-null instance in getInstance also sees its fully built
     * client.
     */
    private static volatile HttpManager mInstance;

    public static final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");


    private HttpManager() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(20, TimeUnit.SECONDS);//设置读取超时时间
        builder.connectTimeout(6, TimeUnit.SECONDS);//设置连接超时时间
        builder.writeTimeout(60, TimeUnit.SECONDS);//设置写的超时时间
        mOkHttpClient = builder.build();
    }

    /**
     * The outer check skips locking once the instance exists; the inner check, under the lock,
     * stops two threads that both saw null from building two clients.
     */
    public static HttpManager getInstance() {
        if (mInstance == null) {
            synchronized (HttpManager.class) {
                if (mInstance == null) {
                    mInstance = new HttpManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * url is a path appended to UrlConfig.BASE_URL as is; params may be null, giving an empty
     * form, and callback may be null, in which case results are only logged.
     */
    public void post(final String url, final SortedMap<String, String> params, final HttpCallback callback) {
        // 日志中隐藏密码
        SortedMap<String, String> logData = null;
        if (params != null) {
            // Masking works on a copy so the real password values still go into the request.
            logData = new TreeMap<>(params);
            if (logData.containsKey(ParameterCode.LOGIN_PASSWORD)) {
                logData.put(ParameterCode.LOGIN_PASSWORD, "***");
            }
            if (logData.containsKey(ParameterCode.REGISTER_PASSWORD_CONFIRM)) {
                logData.put(ParameterCode.REGISTER_PASSWORD_CONFIRM, "***");
            }
        }
        LocalLogUtils.d(true, "url = " + url + ",Post json = " + logData);
        Application application = BaseContent.getInstance().getActivity().getApplication();
        if (!NetworkUtil.isNetworkAvailable(application)) {
            LocalLogUtils.d(true,"当前网络不可用，请检测网络");
            ToastUtil.showLong(application,"当前网络不可用，请检测网络");
            // Returns without calling the callback, so a caller waiting on it gets no result when
            // offline.
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        //Add Params to Builder

        StringBuilder mStringBuilder = new StringBuilder();
        if (params != null) {
            for (String key : params.keySet()) {
                // Entries with null values are left out of the form; keys are added in the map's
                // sorted order.
                if (params.get(key) != null) {
                    String value = params.get(key);
                    builder.add(key, value);
                    mStringBuilder.append(" key=").append(key).append(",value=").append(value);
                }
            }
        }
        FormBody formBody = builder.build();
        Request request = new Request.Builder()
                .url(UrlConfig.BASE_URL+url)//地址
                .post(formBody)//添加请求体
                .build();

        Call call = mOkHttpClient.newCall(request);
        String finalUrl = UrlConfig.BASE_URL+url;
        // OkHttp runs these callbacks on its own worker thread, which is why every result is
        // posted to the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call,final IOException e) {
                // The try covers only the logging, so the callback below is still reached if
                // building a log line fails.
                try {
                    if (e instanceof SocketTimeoutException) {
                        //判断超时异常
                        LocalLogUtils.e("url = " + finalUrl + ",Post call error,SocketTimeoutException,e=" + e.getMessage());
                    } else if (e instanceof ConnectTimeoutException) {
                        LocalLogUtils.e("url = " + finalUrl + ",Post call error,ConnectTimeoutException,e=" + e.getMessage());
                    } else {
                        LocalLogUtils.e("url = " + finalUrl + ",Post call error,e=" + e.getMessage());
                    }
                } catch (Exception e1) {
                    LocalLogUtils.e("url = " + finalUrl + ",Post call error,show error,e=" + e.getMessage());
                }
                // Transport failures always report code 500 with the exception message, on the main
                // thread like every other result.
                if (callback != null) {
                    BaseContent.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailed(500, e.getMessage());
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // An error status reports its code and reason, and its body is not parsed.
                if (!response.isSuccessful()) {
                    // The body is not read on this path, so closing it releases the connection;
                    // code and message stay readable afterwards.
                    response.close();
                    if (callback != null) {
                        BaseContent.getInstance().runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailed(response.code(), response.message());
                            }
                        });
                    }
                    return;
                }
                final String responseData;
                try {
                    // string() reads the whole body and closes it; a read error is handed to
                    // onFailure so it reaches the callback as code 500, like a transport error.
                    responseData = formatString(response.body().string());
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LocalLogUtils.e(true, "url= " + finalUrl + ",Post call response =" + responseData);
                if (callback != null) {
                    final Type genericityType = callback.getGenericityType();
                    boolean returnJson = false;
                    // When getGenericityType returns String.class or Object.class the text is
                    // passed unparsed; any other class, or a Type that is not a Class such as a
                    // parameterized one, goes through Gson.
                    if (genericityType instanceof Class) {
                        Class classT = (Class) genericityType;
                        switch (classT.getSimpleName()) {
                            case "Object":
                            case "String":
                                returnJson = true;
                        }
                    }
                    final boolean finalReturnJson = returnJson;
                    BaseContent.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (finalReturnJson) {
                                try {
                                    // An exception thrown by onResolve itself is also reported as
                                    // onFailed(500), so a callback may see onResolve start and
                                    // then onFailed.
                                    callback.onResolve(responseData);
                                } catch (Exception e) {
                                    callback.onFailed(500, e.getMessage());
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    // A body that does not match genericityType makes Gson throw,
                                    // which turns into onFailed(500, message).
                                    callback.onResolve(new Gson().fromJson(responseData, genericityType));
                                } catch (Exception e) {
                                    callback.onFailed(500, e.getMessage());
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            }
        });
    }


    public static String formatString(String data) {
        //过滤bom
        return data != null ? data.replaceAll("\ufeff", "") : data;
    }
}
