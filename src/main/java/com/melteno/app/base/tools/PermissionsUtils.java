/*
 * Singleton that checks runtime permissions and requests them with a fixed request code. It keeps
 * the caller's listener until the Activity forwards the result through onRequestPermissionsResult.
 * The order must be requestPermission first, then the Activity's onRequestPermissionsResult
 * calling this class's method, which tells the listener whether every permission was granted.
 */
package com.melteno.app.base.tools;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 描述：动态权限申请，结果由 Activity 的 onRequestPermissionsResult 转交回来
 */
public class PermissionsUtils {

    /**
     * Results with any other request code are ignored, so other permission requests in the same
     * Activity do not reach the listener.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Created on the first getInstance call. All callers share it and therefore share one pending
     * listener.
     */
    private static PermissionsUtils instance;
    /**
     * Only one listener is held. A second requestPermission before the first result replaces it,
     * and the listener is not cleared after it is called.
     */
    private IPermissionsResult mPermissionsResult;

    public static PermissionsUtils getInstance() {
        if (instance == null) {
            instance = new PermissionsUtils();
        }
        return instance;
    }

    /**
     * 是否缺少其中任一权限
     */
    public boolean lacksPermissions(Context context, String[] permissions) {
        // Returns at the first missing permission. An empty array returns false.
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public void requestPermission(Activity activity, String[] permissions, IPermissionsResult permissionsResult) {
        // The listener is stored before the request is sent, so it is already in place when the
        // result comes back.
        mPermissionsResult = permissionsResult;
        activity.requestPermissions(permissions, REQUEST_CODE);
    }

    /**
     * 全部授予时回调 passPermissons，否则回调 forbitPermissons
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Does nothing until requestPermission has set a listener.
        if (requestCode != REQUEST_CODE || mPermissionsResult == null) {
            return;
        }
        // An empty grantResults array, which Android delivers when the request is interrupted,
        // counts as refused.
        boolean isPass = grantResults.length > 0;
        // Any single denial makes the whole request fail. For example, results {GRANTED, DENIED}
        // call forbitPermissons.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                isPass = false;
            }
        }
        if (isPass) {
            mPermissionsResult.passPermissons();
        } else {
            mPermissionsResult.forbitPermissons();
        }
    }

    public interface IPermissionsResult {
        void passPermissons();

        void forbitPermissons();
    }
}
