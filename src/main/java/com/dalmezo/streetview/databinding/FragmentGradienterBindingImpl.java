/*
 * Concrete FragmentGradienterBinding; it ignores the DataBindingComponent argument and forwards
 * only the root view to its parent.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentGradienterBindingImpl extends FragmentGradienterBinding {

    public FragmentGradienterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(root);
    }
}
