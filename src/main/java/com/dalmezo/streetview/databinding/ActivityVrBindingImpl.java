/*
 * Concrete ActivityVrBinding; the DataBindingComponent argument is dropped and only the root view
 * goes to the parent.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityVrBindingImpl extends ActivityVrBinding {

    public ActivityVrBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(root);
    }
}
