package com.dalmezo.streetview.databinding;

import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_welcome.xml, as the data-binding compiler makes it.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adsLayout;

    protected ActivityWelcomeBinding(Object bindingComponent, android.view.View root, int localFieldCount, FrameLayout adsLayout) {
        super(bindingComponent, root, localFieldCount);
        this.adsLayout = adsLayout;
    }
}
