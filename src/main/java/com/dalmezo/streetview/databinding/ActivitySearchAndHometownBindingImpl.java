/*
 * Concrete ActivitySearchAndHometownBinding; the DataBindingComponent argument is ignored and only
 * the root view goes to the superclass.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySearchAndHometownBindingImpl extends ActivitySearchAndHometownBinding {

    public ActivitySearchAndHometownBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(root);
    }
}
