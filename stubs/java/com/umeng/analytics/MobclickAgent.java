package com.umeng.analytics;

/**
 * Stand-in for Umeng's analytics SDK (not served here): page collection is not sent anywhere.
 */
public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
