/*
 * Concrete ActivityQqBinding; it drops the DataBindingComponent and hands only the root view to
 * its parent.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityQqBindingImpl extends ActivityQqBinding {

    public ActivityQqBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(root);
    }
}
