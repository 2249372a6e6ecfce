package com.dalmezo.streetview.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_qq.xml, as the data-binding compiler makes it.
 */
public abstract class ActivityQqBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final FrameLayout bannerContainer;

    protected ActivityQqBinding(Object bindingComponent, android.view.View root, int localFieldCount, TextView tvEmail, FrameLayout bannerContainer) {
        super(bindingComponent, root, localFieldCount);
        this.tvEmail = tvEmail;
        this.bannerContainer = bannerContainer;
    }
}
