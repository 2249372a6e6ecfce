package com.dalmezo.streetview.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_search_and_hometown.xml, as the data-binding compiler makes it.
 */
public abstract class ActivitySearchAndHometownBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivReturn;

    @NonNull
    public final TextView search;

    @NonNull
    public final TextView global;

    @NonNull
    public final LinearLayout adLinearLayout;

    protected ActivitySearchAndHometownBinding(Object bindingComponent, android.view.View root, int localFieldCount, TextView ivReturn, TextView search, TextView global, LinearLayout adLinearLayout) {
        super(bindingComponent, root, localFieldCount);
        this.ivReturn = ivReturn;
        this.search = search;
        this.global = global;
        this.adLinearLayout = adLinearLayout;
    }
}
