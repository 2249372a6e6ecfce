/*
 * Concrete ActivitySearchAndPanoramaBinding; the DataBindingComponent argument is ignored and only
 * the root view is forwarded to the superclass.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySearchAndPanoramaBindingImpl extends ActivitySearchAndPanoramaBinding {

    public ActivitySearchAndPanoramaBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(root);
    }
}
