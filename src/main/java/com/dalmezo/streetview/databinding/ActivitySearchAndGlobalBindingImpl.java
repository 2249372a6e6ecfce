/*
 * Concrete ActivitySearchAndGlobalBinding; the DataBindingComponent parameter is unused and only
 * the root view reaches the parent.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySearchAndGlobalBindingImpl extends ActivitySearchAndGlobalBinding {

    public ActivitySearchAndGlobalBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(root);
    }
}
