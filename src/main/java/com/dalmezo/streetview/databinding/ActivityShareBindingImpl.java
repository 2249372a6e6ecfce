/*
 * Concrete ActivityShareBinding; the DataBindingComponent is unused and only the root view is
 * passed up.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityShareBindingImpl extends ActivityShareBinding {

    public ActivityShareBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(root);
    }
}
