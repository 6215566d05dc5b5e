/*
 * Writes error and debug messages under the httpLog tag, but only while HttpApplication reports
 * debug mode; otherwise each call does nothing.
 */
package com.elnelia.https.utils;

import android.util.Log;

import com.elnelia.https.HttpApplication;

/**
 * <p>描述：日志</p>
 */
public class NetLog {

    public static final String TAG = "httpLog";

    public static void e(String msg) {
        if (HttpApplication.isDebug()) {
            Log.e(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (HttpApplication.isDebug()) {
            Log.d(TAG, msg);
        }
    }

}
