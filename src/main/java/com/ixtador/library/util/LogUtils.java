/*
 * Offers static logging methods whose bodies are all empty, so nothing is printed, though callers
 * still evaluate the arguments they pass.
 */
package com.ixtador.library.util;

/**
 * 日志输出已关闭,各方法均不输出
 */
public class LogUtils {

    private static final String TAG = "FreeStore";

    public static void v(String msg) {
    }

    public static void v(String msg, Throwable thr) {
    }

    public static void d(String msg) {
    }

    public static void d(String msg, Throwable thr) {
    }

    public static void i(String msg) {
    }

    public static void i(String TAG, String msg) {
    }

    public static void i(String msg, Throwable thr) {
    }

    public static void e(String msg) {
    }

    public static void w(String msg) {
    }

    public static void w(String msg, Throwable thr) {
    }

    public static void w(Throwable thr) {
    }

    public static void e(String msg, Throwable thr) {
    }


    protected static String buildMessage(String msg) {
        // Index 0 is this method and 1 is its caller, so 2 is the code that called that logging
        // method; this holds only when a logging method calls this directly.
        StackTraceElement caller = new Throwable().fillInStackTrace().getStackTrace()[2];

        return caller.getClassName() + "." + caller.getMethodName() + "(): " + msg;
    }
}
