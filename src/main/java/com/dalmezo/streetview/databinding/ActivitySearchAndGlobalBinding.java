package com.dalmezo.streetview.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_search_and_global.xml, as the data-binding compiler makes it.
 */
public abstract class ActivitySearchAndGlobalBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivReturn;

    @NonNull
    public final TextView search;

    @NonNull
    public final LinearLayout adLinearLayout;

    protected ActivitySearchAndGlobalBinding(Object bindingComponent, android.view.View root, int localFieldCount, TextView ivReturn, TextView search, LinearLayout adLinearLayout) {
        super(bindingComponent, root, localFieldCount);
        this.ivReturn = ivReturn;
        this.search = search;
        this.adLinearLayout = adLinearLayout;
    }
}
