/*
 * Concrete ActivityWelcomeBinding; it ignores the DataBindingComponent and hands only the root
 * view upward.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {

    public ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(root);
    }
}
