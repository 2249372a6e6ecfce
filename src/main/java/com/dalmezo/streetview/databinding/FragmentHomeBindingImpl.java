/*
 * Concrete FragmentHomeBinding; the DataBindingComponent parameter is ignored and only the root
 * view reaches the superclass.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(root);
    }
}
