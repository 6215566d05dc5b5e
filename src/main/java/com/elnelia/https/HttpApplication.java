package com.elnelia.https;

import android.app.Application;

/**
 * <p>描述：网络模块的全局配置</p>
 * Holds the application (the Toast context of ProgressSubscriber) and the debug flag that NetLog
 * reads. BaseApplication calls init once in onCreate.
 */
public class HttpApplication {
    private static Application application;
    private static boolean debug;

    public static void init(Application app, boolean debug) {
        HttpApplication.application = app;
        HttpApplication.debug = debug;
    }

    public static Application getApp() {
        return application;
    }

    public static boolean isDebug() {
        return debug;
    }
}
