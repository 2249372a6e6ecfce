package com.dalmezo.streetview.databinding;

import com.dalmezo.streetview.view.LollipopFixedWebView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_user_agreement.xml, as the data-binding compiler makes it.
 */
public abstract class ActivityUserAgreementBinding extends ViewDataBinding {
    @NonNull
    public final LollipopFixedWebView webView;

    protected ActivityUserAgreementBinding(Object bindingComponent, android.view.View root, int localFieldCount, LollipopFixedWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
