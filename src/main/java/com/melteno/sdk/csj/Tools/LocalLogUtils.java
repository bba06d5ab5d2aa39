/*
 * Wraps android.util.Log with static helpers for five levels, each in a form that always logs and
 * a form that, outside debug mode, logs only when showInRelease is true. In debug mode a new
 * Throwable's stack trace goes to getMethodNames, which fills shared static fields with the
 * caller's file and line, and createLog then builds the message from them. Any exception on that
 * path falls back to a plain log under the prefix tag.
 */
package com.melteno.sdk.csj.Tools;

import android.util.Log;

public class LocalLogUtils {
    /**
     * Used alone as the tag outside debug mode and as the start of the per-caller tag in debug
     * mode.
     */
    private static String tag_prefix = "shengta";
    /**
     * TAG, className and lineNumber are overwritten by getMethodNames on each debug-mode call and
     * read right after by createLog.
     */
    private static String TAG = " ";
    private static String className = " ";
    private static String methodName = " ";
    private static int lineNumber = 0;
    private static boolean isNeedTxt = true;  //是否需要写入txt文件
    /**
     * Switches between the two logging paths; as declared false, every call takes the plain
     * prefix-tag path.
     */
    private static boolean isDebug = false;

    /**
     * 是否可以调试
     */
    private static boolean isDebuggable() {
        return isDebug;
    }

    private static void getMethodNames(StackTraceElement[] sElements) {
        className = sElements[1].getFileName();
        // Keeps only the text before the first dot of the file name; a null file name throws here
        // and sends the caller to its catch fallback.
        TAG = tag_prefix + "_" + className.split("\\.")[0];
        methodName = sElements[1].getMethodName();
        lineNumber = sElements[1].getLineNumber();
    }

    /**
     * Prefixes the message with the caller's location from the fields just set, so hello becomes
     * (MainActivity.java:42) :hello.
     */
    private static String createLog(String log) {

        StringBuffer buffer = new StringBuffer();
        buffer.append("(").append(className).append(":").append(lineNumber).append(")");
        buffer.append(" :").append(log);
        return buffer.toString();
    }

    /**
     * Outside debug mode the message is dropped unless showInRelease is true; the other
     * two-argument overloads follow the same rule.
     */
    public static void e(boolean showInRelease, String msg) {
        if (!isDebuggable()) {
            if (showInRelease)
                Log.e(tag_prefix, msg);
        } else {
            try {
                // Must run before createLog, since createLog reads the fields this call sets.
                getMethodNames(new Throwable().getStackTrace());
                Log.e(TAG, createLog(msg));
            } catch (Exception e) {
                Log.e(tag_prefix, msg);
            }
        }
    }

    /**
     * Single-argument overloads log unconditionally outside debug mode, as if showInRelease were
     * true.
     */
    public static void e(String msg) {
        if (!isDebuggable()) {
            Log.e(tag_prefix, msg);
        } else {
            try {
                getMethodNames(new Throwable().getStackTrace());
                Log.e(TAG, createLog(msg));
            } catch (Exception e) {
                Log.e(tag_prefix, msg);
            }
        }
    }

    public static void i(boolean showInRelease, String msg) {
        if (!isDebuggable()) {
            if (showInRelease)
                Log.i(tag_prefix, msg);
        } else {
            try {
                getMethodNames(new Throwable().getStackTrace());
                Log.i(TAG, createLog(msg));
            } catch (Exception e) {
                Log.i(tag_prefix, msg);
            }
        }
    }

    public static void i(String msg) {
        if (!isDebuggable()) {
            Log.i(tag_prefix, msg);
        } else {
            try {
                getMethodNames(new Throwable().getStackTrace());
                Log.i(TAG, createLog(msg));
            } catch (Exception e) {
                Log.i(tag_prefix, msg);
            }
        }
    }

    public static void d(boolean showInRelease, String msg) {
        if (!isDebuggable()) {
            if (showInRelease)
                Log.d(tag_prefix, msg);
        } else {
            try {
                getMethodNames(new Throwable().getStackTrace());
                Log.d(TAG, createLog(msg));
            } catch (Exception e) {
                Log.d(tag_prefix, msg);
            }
        }
    }

    public static void d(String msg) {
        if (!isDebuggable()) {
            Log.d(tag_prefix, msg);
        } else {
            try {
                getMethodNames(new Throwable().getStackTrace());
                Log.d(TAG, createLog(msg));
            } catch (Exception e) {
                Log.d(tag_prefix, msg);
            }
        }
    }

    public static void v(boolean showInRelease, String msg) {
        if (!isDebuggable()) {
            if (showInRelease)
                Log.v(tag_prefix, msg);
        } else {
            try {
                getMethodNames(new Throwable().getStackTrace());
                Log.v(TAG, createLog(msg));
            } catch (Exception e) {
                Log.v(tag_prefix, msg);
            }
        }
    }

    public static void v(String msg) {
        if (!isDebuggable()) {
            Log.v(tag_prefix, msg);
        } else {
            try {
                getMethodNames(new Throwable().getStackTrace());
                Log.v(TAG, createLog(msg));
            } catch (Exception e) {
                Log.v(tag_prefix, msg);
            }
        }
    }

    public static void w(boolean showInRelease, String msg) {
        if (!isDebuggable()) {
            if (showInRelease)
                Log.w(tag_prefix, msg);
        } else {
            try {
                getMethodNames(new Throwable().getStackTrace());
                Log.w(TAG, createLog(msg));
            } catch (Exception e) {
                Log.w(tag_prefix, msg);
            }
        }
    }

    public static void w(String msg) {
        if (!isDebuggable()) {
            Log.w(tag_prefix, msg);
        } else {
            try {
                getMethodNames(new Throwable().getStackTrace());
                Log.w(TAG, createLog(msg));
            } catch (Exception e) {
                Log.w(tag_prefix, msg);
            }
        }

    }

}
