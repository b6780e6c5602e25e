/*
 * Keeps a static reference to the running Application, set in onCreate, and builds one Volley
 * request queue from it on first use. getRequestQueue therefore works only after onCreate has run.
 */
package com.ixtador.library;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 基础Application,提供全局实例和Volley请求队列
 */
public class LibraryApplication extends Application {

    private static LibraryApplication instance;

    /**
     * 本Application唯一的请求队列,第一次使用时创建
     */
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * 获取当前运行的Application
     */
    public static LibraryApplication getInstance() {
        return instance;
    }

    /**
     * 获取Volley请求队列
     */
    public static RequestQueue getRequestQueue() {
        LibraryApplication app = getInstance();
        // Created on the first call and reused afterwards, built on the application context so it
        // is not tied to any activity.
        if (app.mRequestQueue == null) {
            app.mRequestQueue = Volley.newRequestQueue(app);
        }
        return app.mRequestQueue;
    }
}
