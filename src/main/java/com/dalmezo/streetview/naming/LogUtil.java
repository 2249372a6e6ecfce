/*
 * Writes each message to Logcat at debug level under the given tag.
 */
package com.dalmezo.streetview.naming;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
