/*
 * Keeps one shared instance, created on the first getInstance call, that stores the current
 * Application, Activity and Context set by callers and passes work to the main thread. Each getter
 * returns whatever was last set, or null if no setter has run yet.
 */
package com.melteno.app.driver.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BaseContent {
    private static final String APP_PROXY_NAME = "ST_APPLICATION_PROXY_NAME";
    private static final String DEFAULT_PKG_NAME = "com.shengta.game";
    private static BaseContent instance;
    private Activity activity;
    private Application application;
    private Context context;
    /**
     * Bound to the main looper when the instance is built, so posted runnables run on the UI
     * thread whichever thread calls runOnMainThread.
     */
    private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    private BaseContent() {
    }

    public static BaseContent getInstance() {
        if (instance == null) {
            instance = new BaseContent();
        }
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The runnable is posted rather than run inline, so it runs later even when called on the main
     * thread. The activity's runOnUiThread is used only when the handler is null.
     */
    public void runOnMainThread(Runnable runnable) {
        if (mainThreadHandler != null) {
            mainThreadHandler.post(runnable);
            return;
        }
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }
}
