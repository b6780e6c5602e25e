/*
 * A process-wide Otto bus reached through getInstance, whose post always delivers on the main
 * thread. Calls already on the main looper dispatch at once; calls from other threads are queued
 * to the main looper and dispatched later.
 */
package com.ixtador.library.util;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * 在主线程分发事件的Otto Bus,可在任意线程post
 */
public class MainThreadBus extends Bus {

    private static MainThreadBus instance;

    public static synchronized MainThreadBus getInstance() {
        if (instance == null) {
            instance = new MainThreadBus();
        }
        return instance;
    }

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            // 非主线程时切换到主线程分发
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    MainThreadBus.super.post(event);
                }
            });
        }
    }
}
