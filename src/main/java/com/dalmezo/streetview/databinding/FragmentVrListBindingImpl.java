/*
 * Concrete FragmentVrListBinding; the DataBindingComponent argument is unused and only the root
 * view is passed up.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentVrListBindingImpl extends FragmentVrListBinding {

    public FragmentVrListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(root);
    }
}
