/*
 * Static wrappers over android.util.Log that tag every message "BigTwo". d and log forward to
 * debug and i forwards to info, so each level is written from one place only.
 */
package com.utils;

import android.util.Log;

/**
 * The app's logger. debug, d and log write at debug level, info and i at info level.
 */
public class Log2 {

    private static final String TAG = "BigTwo";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void d(String message) {
        debug(message);
    }

    public static void log(String message) {
        debug(message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void i(String message) {
        info(message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
