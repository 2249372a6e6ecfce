/*
 * Concrete FragmentHometownBinding; it drops the DataBindingComponent and passes only the root
 * view upward.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentHometownBindingImpl extends FragmentHometownBinding {

    public FragmentHometownBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(root);
    }
}
