/*
 * Wraps WebView so that each of its five constructors receives the context returned by
 * getFixedContext. Attributes, styles and the private flag are passed through unchanged.
 */
package com.dalmezo.streetview.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 在 API 21-22 上使用新配置创建的 Context 构造 WebView
 */

public class LollipopFixedWebView extends WebView {

    /**
     * Checks the running SDK level at call time. Below 21 and from 23 on, the caller's context is
     * returned as is; on 21 and 22, a new context built from a default Configuration is returned.
     */
    public static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23)
            return context.createConfigurationContext(new Configuration());
        return context;
    }

    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    /**
     * TargetApi only silences lint; the four-argument WebView constructor itself needs API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LollipopFixedWebView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attributeSet, defStyleAttr,
                defStyleRes);
    }

    public LollipopFixedWebView(Context context, AttributeSet attr, int defStyleAttr, boolean isPrivate) {
        super(getFixedContext(context), attr, defStyleAttr, isPrivate);
    }

}
