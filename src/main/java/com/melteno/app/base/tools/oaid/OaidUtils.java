/*
 * Asks the MdidSdkHelper identifier SDK for the device OAID, with a timeout, and reports one
 * outcome to a listener. getOaidFirst rejects devices below API 29 and devices with a special
 * model. Otherwise it starts InitSdk and a Timer, and both race on the static isCallBackSuccess
 * flag: whichever sets it first sends onSuccess or onFail. waitGetOaidEnd is a plain delay that
 * calls onFinish after the same timeout.
 */
package com.melteno.app.base.tools.oaid;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.melteno.app.base.tools.DeviceUtil;
import com.melteno.app.driver.MyApplication;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class OaidUtils {
    private static final  String TAG = "melteno_oaid";

    // 等待超时默认为2s
    private static int overtime = 2000;

    /**
     * Error codes passed to OnGetOaidFirstListener.onFail; getOaidFirst produces every one of
     * them.
     */
    public static final int OAID_ERROR_GET_NULL = 0; // 结果为空
    public static final int OAID_ERROR_NOT_SUPPOR = 1; // 手机不支持
    public static final int OAID_ERROR_OVERTIME = 2; // 超时
    public static final int OAID_ERROR_SPECIALPHONE = 3; // 特用手机
    public static final int OAID_ERROR_API_LESS = 4; // 设备api小于29

    // 厂商不支持列表
    private static boolean isSpecialPhone = false;
    /**
     * This flag is static, so only one getOaidFirst request should run at a time; a new call
     * resets it to false and reopens the race for any earlier call.
     */
    private static final AtomicBoolean isCallBackSuccess = new AtomicBoolean();

    /**
     * 判断是否是特用手机
     * @return 是否是特用手机，true是，false不是
     */
    public static boolean getIsSpecialPhone(){
        specialPhoneModel();
        return isSpecialPhone;
    }

    /**
     * 判断是否特殊手机（型号包含rmx）
     */
    public static void specialPhoneModel(){
        String [] specialPhoneModel = {"rmx","RMX","Rmx"};
        String model = DeviceUtil.getModel();
        Log.d(TAG, "Phone model is "+model);
        for (int i=0;i<specialPhoneModel.length;i++){
            // The match is case-sensitive, so only the three listed casings count: a model
            // containing "Rmx" matches, and one containing "rMx" does not.
            if(model.contains(specialPhoneModel[i])){
                Log.d(TAG, model + " is special");
                isSpecialPhone = true;
            }
        }
    }

    /**
     * 判断是否OAID加载结束
     * @param context 上下文
     * @return true为结束，false为未结束
     */
    public static boolean getIsGetOaidEnd(Context context){
        // The context argument is ignored; the answer is only the static
        // MyApplication.isApplicationEnd flag.
        return MyApplication.isApplicationEnd;
    }

    /**
     * 等待超时时间后视为OAID加载结束，并执行回调
     * @param context 上下文
     * @param onWaitOaidEndListener 回调
     */
    public static void waitGetOaidEnd(Context context, final OnWaitOaidEndListener onWaitOaidEndListener){
        // Always waits the full timeout, whatever the OAID progress, and then calls onFinish on
        // the Timer's background thread.
        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Log.d(TAG, "Wait get oaid end,finish");
                onWaitOaidEndListener.onFinish();
                // Cancelling after the single task stops the Timer's non-daemon thread, which
                // would otherwise stay alive.
                timer.cancel();
            }
        };
        timer.schedule(timerTask,overtime);
    }

    /**
     * 设置等待OAID加载结束监听
     * @param onWaitOaidEndListener 回调
     */
    public void setOnWaitOaidEndListener(OnWaitOaidEndListener onWaitOaidEndListener) {
        this.onWaitOaidEndListener = onWaitOaidEndListener;
    }

    OnWaitOaidEndListener onWaitOaidEndListener;

    public interface OnWaitOaidEndListener {
        void onFinish();
    }


    /**
     * 此方法用作第一次获取OAID方式（超时后回调失败）
     * @param context 上下文
     * @param onGetOaidFirstListener 回调
     */
    public static void getOaidFirst(Context context, final OnGetOaidFirstListener onGetOaidFirstListener){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Log.d(TAG, "Get first oaid fail,api less than 29");
            onGetOaidFirstListener.onFail(OAID_ERROR_API_LESS);
        }else if(getIsSpecialPhone()){
            Log.d(TAG, "Get first oaid fail,is special phone，not suppor");
            onGetOaidFirstListener.onFail(OAID_ERROR_SPECIALPHONE);
        }else {
            // Reset before InitSdk so that this request's SDK callback and its timer can claim the
            // flag.
            isCallBackSuccess.set(false);
            MdidSdkHelper.InitSdk(context, true,new IIdentifierListener(){
                @Override
                public void OnSupport(boolean b, IdSupplier idSupplier) {
                    // Loses the race if the timeout has already reported, or if the SDK calls back
                    // again; in both cases no second result is sent.
                    if (!isCallBackSuccess.compareAndSet(false, true)) {
                        return;
                    }
                    if(idSupplier==null){
                        Log.d(TAG, "Get first oaid error,idSupplier is null");
                        onGetOaidFirstListener.onFail(OAID_ERROR_GET_NULL);
                    }else {
                        if (!idSupplier.isSupported()) {
                            Log.e(TAG, "Get first oaid fail, phone not suppor");
                            onGetOaidFirstListener.onFail(OAID_ERROR_NOT_SUPPOR);
                        } else {
                            String oaid = idSupplier.getOAID(); // 如果'-0000-0000-0000-'表示为海外手机
                            // An OAID that contains this pattern is reported as unsupported, with
                            // the same code used when isSupported() is false.
                            if (oaid.contains("-0000-0000-0000-")) {
                                Log.e(TAG, "Get first oaid fail,phone is overseas.oaid = "+oaid);
                                onGetOaidFirstListener.onFail(OAID_ERROR_NOT_SUPPOR);
                            } else {
                                Log.d(TAG, "Get first oaid ,oaid = "+oaid);
                                onGetOaidFirstListener.onSuccess(oaid);
                            }
                        }
                    }
                }
            });
            final Timer timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Reports a timeout only when the SDK has not answered first; this runs on the
                    // Timer thread, so the listener can be called off the main thread.
                    if(isCallBackSuccess.compareAndSet(false, true)){
                        Log.e(TAG, "Get first oaid error, time over");
                        onGetOaidFirstListener.onFail(OAID_ERROR_OVERTIME);
                    }
                    timer.cancel();
                }
            };
            // Fires once after overtime ms. With the default 2000, an SDK answer that arrives
            // later is dropped, because the timer has already claimed the flag.
            timer.schedule(timerTask,overtime);
        }
    }

    /**
     * 设置获取OAID回调监听
     * @param onGetOaidFirstListener 回调
     */
    public void setOnGetOaidFirstListener(OnGetOaidFirstListener onGetOaidFirstListener) {
        this.onGetOaidFirstListener = onGetOaidFirstListener;
    }

    OnGetOaidFirstListener onGetOaidFirstListener;

    public interface OnGetOaidFirstListener {
        void onSuccess(String oaid);
        void onFail(int errorCode);
    }
}
