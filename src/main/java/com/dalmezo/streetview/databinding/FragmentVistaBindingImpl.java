/*
 * Concrete FragmentVistaBinding; it ignores the DataBindingComponent and hands just the root view
 * upward.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentVistaBindingImpl extends FragmentVistaBinding {

    public FragmentVistaBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(root);
    }
}
