/*
 * Writes messages to the Android log at error, info, debug, verbose and warning levels. With
 * isDebug false, every call logs the raw message under the fixed tag_prefix tag. With it true,
 * each call first reads its caller's file and line from a fresh stack trace into shared static
 * fields, then createLog formats them into the message and TAG. The two-argument overloads drop
 * the message entirely outside debug mode when isNeedPrintTxt is false, while the one-argument
 * overloads always log.
 */
package com.melteno.app.base.log;

import android.util.Log;

public class LocalLogUtils {

    private static String tag_prefix = "shengta";
    private static String TAG = " ";
    private static String className = " ";
    private static String methodName = " ";
    private static int lineNumber = 0;

    private static boolean isNeedTxt = true;
    /**
     * Starts false and nothing in this class assigns it, so every call takes the plain-tag branch.
     */
    private static boolean isDebug = false;

    private static boolean isDebuggable() {
        return isDebug;
    }

    // 取调用方的文件名、方法名和行号
    private static void getMethodNames(StackTraceElement[] elements) {
        className = elements[1].getFileName();
        TAG = tag_prefix + "_" + className.split("\\.")[0];
        methodName = elements[1].getMethodName();
        lineNumber = elements[1].getLineNumber();
    }

    private static String createLog(String msg) {
        StringBuffer logBuilder = new StringBuffer();

        logBuilder.append("(");
        logBuilder.append(className);
        logBuilder.append(":");
        logBuilder.append(lineNumber);
        logBuilder.append(")");
        logBuilder.append(" :");
        logBuilder.append(msg);

        return logBuilder.toString();
    }

    /**
     * Outside debug mode isNeedPrintTxt decides whether anything is logged; in debug mode it is
     * ignored and the message is always logged.
     */
    public static void e(boolean isNeedPrintTxt, String msg) {
        if (!isDebuggable()) {
            if (isNeedPrintTxt) {
                Log.e(tag_prefix, msg);
            }
        } else {
            try {
                // The Throwable is created only for its stack trace and is never thrown.
                getMethodNames(new Throwable().getStackTrace());
                Log.e(TAG, createLog(msg));
            } catch (Exception e) {
                Log.e(tag_prefix, msg);
            }
        }
    }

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

    public static void i(boolean isNeedPrintTxt, String msg) {
        if (!isDebuggable()) {
            if (isNeedPrintTxt) {
                Log.i(tag_prefix, msg);
            }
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

    public static void d(boolean isNeedPrintTxt, String msg) {
        if (!isDebuggable()) {

            if (isNeedPrintTxt) {
                Log.d(tag_prefix, msg);
            }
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

    public static void v(boolean isNeedPrintTxt, String msg) {
        if (!isDebuggable()) {
            if (isNeedPrintTxt) {
                Log.v(tag_prefix, msg);
            }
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

    public static void w(boolean isNeedPrintTxt, String msg) {
        if (!isDebuggable()) {
            if (isNeedPrintTxt) {
                Log.w(tag_prefix, msg);
            }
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
