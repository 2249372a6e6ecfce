/*
 * Shows short toasts through the application context, silently dropping null or empty messages.
 */
package com.dalmezo.streetview.naming;

import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * 吐司工具
 */
public class ToastUtil {

    public static void show(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
