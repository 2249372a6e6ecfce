/*
 * Concrete FragmentCompassBinding; the DataBindingComponent is unused and only the root view is
 * passed up.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentCompassBindingImpl extends FragmentCompassBinding {

    public FragmentCompassBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(root);
    }
}
