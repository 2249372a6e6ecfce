/*
 * Concrete ActivitySearchBinding; it ignores the DataBindingComponent and passes just the root
 * view upward.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(root);
    }
}
