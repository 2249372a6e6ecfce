/*
 * Concrete ActivityRegisterBinding; it discards the DataBindingComponent and passes only the root
 * view upward.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    public ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(root);
    }
}
