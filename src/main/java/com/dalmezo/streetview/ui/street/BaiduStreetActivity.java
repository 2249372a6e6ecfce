/*
 * WebView screen with JavaScript enabled that loads a URL and a title passed as extras. Callers
 * either pass a URL directly or give coordinates. Coordinates are turned into the local server's
 * street view page with the map API key appended. open accepts a subclass, so other pages reuse
 * the same extras and launch code.
 */
package com.dalmezo.streetview.ui.street;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.shijiejiejing.maidiwei.R;
import com.dalmezo.network.util.PublicUtil;
import com.dalmezo.streetview.base.BaseActivity;
import com.dalmezo.streetview.databinding.ActivityUserAgreementBinding;
import com.dalmezo.streetview.server.LocalWebServer;
import com.dalmezo.streetview.viewmodel.EmptyModel;

/**
 * 街景页：打开街景链接，或本地网页服务上某个位置（BD-09）的街景页面
 */
public class BaiduStreetActivity extends BaseActivity<ActivityUserAgreementBinding, EmptyModel> {

    public static void start(Context context, String url, String title) {
        open(context, BaiduStreetActivity.class, url, title);
    }

    /**
     * Subclasses pass their own class here so they are launched with the same "url" and "title"
     * extras that initView reads.
     */
    protected static void open(Context context, Class<? extends BaiduStreetActivity> page, String url, String title) {
        Intent intent = new Intent(context, page);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, double latitude, double longitude) {
        startAtLocation(context, latitude, longitude, "街景");
    }

    public static void startAtLocation(Context context, double latitude, double longitude, String title) {
        // For example, (31.2, 121.5) gives ".../street_view.html?lat=31.2&lng=121.5&ak=" followed
        // by the key from manifest meta-data.
        start(context, LocalWebServer.streetViewUrl(latitude, longitude)
                + "&ak=" + PublicUtil.metadata(context, "com.baidu.lbsapi.API_KEY"), title);
    }

    /**
     * Takes longitude before latitude and passes them to start in latitude, longitude order.
     */
    public static void startAtPosition(Activity activity, double longitude, double latitude) {
        start(activity, latitude, longitude);
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        // Reuses the agreement layout for its WebView.
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("title"));
        // JavaScript is switched on here, unlike in UserAgreementActivity, so the loaded pages can
        // run scripts.
        viewBinding.webView.getSettings().setJavaScriptEnabled(true);
        viewBinding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
