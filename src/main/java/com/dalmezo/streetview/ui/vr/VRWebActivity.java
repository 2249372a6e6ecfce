/*
 * Opens a VR panorama page in the same WebView screen as street view, through the parent's open
 * helper, passing this subclass, the URL and the title.
 */
package com.dalmezo.streetview.ui.vr;

import android.content.Context;

import com.dalmezo.streetview.ui.street.BaiduStreetActivity;

/**
 * VR 全景页，和街景页一样在 WebView 中打开
 */
public class VRWebActivity extends BaiduStreetActivity {

    public static void startPage(Context context, String url, String title) {
        open(context, VRWebActivity.class, url, title);
    }
}
