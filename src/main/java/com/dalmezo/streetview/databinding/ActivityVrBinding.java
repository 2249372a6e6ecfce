package com.dalmezo.streetview.databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_vr.xml, as the data-binding compiler makes it.
 */
public abstract class ActivityVrBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final LinearLayout adLinearLayout;

    protected ActivityVrBinding(Object bindingComponent, android.view.View root, int localFieldCount, LinearLayout searchLayout, LinearLayout adLinearLayout) {
        super(bindingComponent, root, localFieldCount);
        this.searchLayout = searchLayout;
        this.adLinearLayout = adLinearLayout;
    }
}
