/*
 * Exposes the layout's single LollipopFixedWebView, which is found by the webView id once, when
 * the binding is constructed.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;
import com.dalmezo.streetview.view.LollipopFixedWebView;

import com.shijiejiejing.maidiwei.R;

public abstract class ActivityUserAgreementBinding extends StaticViewDataBinding {
    public final LollipopFixedWebView webView;

    protected ActivityUserAgreementBinding(View root) {
        super(root);
        webView = root.findViewById(R.id.webView);
    }
}
