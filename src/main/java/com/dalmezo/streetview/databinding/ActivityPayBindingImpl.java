/*
 * Concrete pay binding; it ignores the binding component and passes only the root up.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPayBindingImpl extends ActivityPayBinding {

    public ActivityPayBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(root);
    }
}
