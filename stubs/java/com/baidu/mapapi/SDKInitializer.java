package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK, which is not served here: keeps the privacy consent; there is no engine to start.
 */
public class SDKInitializer {
    private static boolean agreePrivacy;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("privacy not agreed");
        }
    }
}
