/*
 * Sets up process-wide state when the application starts: it stores itself as a static context and
 * in BaseContent, looks up the device OAID once per install, and initializes the SDK singleton.
 * The OAID step writes its outcome to the "melteno_device_id_cache" preferences and sets
 * isApplicationEnd once it has a result.
 */
package com.melteno.app.driver;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.melteno.app.base.log.LocalLogUtils;
import com.melteno.sdk.csj.Tools.SharedPreferencesUtil;
import com.melteno.app.base.tools.oaid.OaidUtils;
import com.melteno.app.driver.base.BaseContent;
import com.melteno.sdk.csj.chuanshanjiaSDK;

public class MyApplication extends Application{

    private static Context aContext;
    public static boolean isApplicationEnd=false;//全局变量，用于判断应用初始化是否全部结束

    @Override
    public void onCreate() {
        super.onCreate();

        // Must be set before getOaid(), which reads and writes preferences through aContext.
        aContext= this;

        BaseContent.getInstance().setApplication(MyApplication.this);
        BaseContent.getInstance().setContext(MyApplication.this);

        this.getOaid();

        // Called as soon as getOaid() returns, without waiting for isApplicationEnd to become
        // true.
        chuanshanjiaSDK.getInstance().initApplicationSDK(this);

    }

    private void getOaid(){

        /*
        判断是否已经获取过OAID,不存在则获取
         */
        String oaid_get_end = SharedPreferencesUtil.GetString(aContext,"melteno_device_id_cache","oaidgetend");
        // Only the exact string "true" skips the lookup, and any other stored value starts a new
        // one.
        if(oaid_get_end.equals("true")){
            LocalLogUtils.d("Application,need not get oaid,oaid is exist");
            isApplicationEnd=true;
        }
        else{
            // isApplicationEnd stays false until one of these two callbacks runs. Both callbacks
            // set the oaidgetend flag, so a failed lookup is not retried on the next launch.
            OaidUtils.getOaidFirst(this, new OaidUtils.OnGetOaidFirstListener() {
                @Override
                public void onSuccess(String oaid) {
                    SharedPreferencesUtil.AddString(aContext,"melteno_device_id_cache","oaidgetend","true");//添加标识，记录已经获取过oaid，无论是否有值
                    if(!TextUtils.isEmpty(oaid)){//获取到了，保存在本地
                        LocalLogUtils.d("Application,Get oaid success,save oaid in SharedPreferences.oaid="+oaid);
                        SharedPreferencesUtil.AddString(aContext,"melteno_device_id_cache","oaid",oaid);
                    }
                    else{
                        LocalLogUtils.d("Application,Get oaid success,but oaid is null");
                    }
                    isApplicationEnd=true;
                }
                @Override
                public void onFail(int i) {
                    LocalLogUtils.d("Application,Get oaid fail,code="+i);
                    SharedPreferencesUtil.AddString(aContext,"melteno_device_id_cache","oaidgetend","true");//添加标识，记录已经获取过oaid，无论是否有值
                    isApplicationEnd=true;
                }
            });
        }

    }


}
