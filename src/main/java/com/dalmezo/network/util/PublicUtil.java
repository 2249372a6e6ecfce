/*
 * Stateless Android helpers that share no data: dp to pixel conversion, manifest meta-data and
 * package lookups, decimal rounding, degree-minute-second text for coordinates, and hiding the
 * soft keyboard.
 */
package com.dalmezo.network.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.math.BigDecimal;

/**
 * 公共工具
 */
public class PublicUtil {

    public static int dip2Px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 3dp at
        // density 1.5 is 4.5, plus 0.5 gives 5.0, which casts to 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 读取 AndroidManifest 中 application 的 meta-data，没有时返回 null
     */
    public static String metadata(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            // A value of any type comes back as its string form, so an integer meta-data value is
            // returned as its decimal text.
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static PackageInfo getAppInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Wraps the checked exception so that callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 四舍五入保留 scale 位小数
     */
    public static double round(double value, int scale) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675, which is stored as
        // slightly less, rounds to 2.67 rather than 2.68.
        return new BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 经纬度转为度分秒，如 39.924091 -> 39°55′27″
     */
    public static String latLongitudeTransition(double value) {
        // The sign is dropped, so southern and western values print the same as northern and
        // eastern ones.
        double abs = Math.abs(value);
        int degree = (int) abs;
        double minutes = (abs - degree) * 60;
        int minute = (int) minutes;
        long second = Math.round((minutes - minute) * 60);
        // Rounding the seconds can reach 60, which is carried into the minutes and then into the
        // degrees: 10.99999 gives 59 minutes and 60 seconds, which becomes 11°0′0″.
        if (second == 60) {
            second = 0;
            minute++;
        }
        if (minute == 60) {
            minute = 0;
            degree++;
        }
        return degree + "°" + minute + "′" + second + "″";
    }

    public static void closeKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
