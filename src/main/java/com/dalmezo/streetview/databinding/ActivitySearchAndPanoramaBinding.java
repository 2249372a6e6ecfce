package com.dalmezo.streetview.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_search_and_panorama.xml, as the data-binding compiler makes it.
 */
public abstract class ActivitySearchAndPanoramaBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivReturn;

    @NonNull
    public final TextView search;

    @NonNull
    public final TextView global;

    @NonNull
    public final TextView china;

    @NonNull
    public final LinearLayout adLinearLayout;

    protected ActivitySearchAndPanoramaBinding(Object bindingComponent, android.view.View root, int localFieldCount, TextView ivReturn, TextView search, TextView global, TextView china, LinearLayout adLinearLayout) {
        super(bindingComponent, root, localFieldCount);
        this.ivReturn = ivReturn;
        this.search = search;
        this.global = global;
        this.china = china;
        this.adLinearLayout = adLinearLayout;
    }
}
