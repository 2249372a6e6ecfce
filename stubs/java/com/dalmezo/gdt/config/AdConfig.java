package com.dalmezo.gdt.config;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the ad module's settings (an ad service, not part of this project): no ad is ever ready,
 * no ad tip is shown and banners stay empty.
 */
public class AdConfig {

    public static void init(Context context) {
    }

    public static boolean isAdReady() {
        return false;
    }

    public static boolean isShowTip() {
        return false;
    }

    public static String getTipText() {
        return "";
    }

    public static boolean isShowTips() {
        return isShowTip();
    }

    public static String getTipsText() {
        return getTipText();
    }

    public static void showBanner(ViewGroup container, Activity activity) {
    }
}
