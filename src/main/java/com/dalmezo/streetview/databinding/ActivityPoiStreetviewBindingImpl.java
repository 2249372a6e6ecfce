/*
 * Concrete ActivityPoiStreetviewBinding; it ignores the DataBindingComponent argument and passes
 * only the root view up.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPoiStreetviewBindingImpl extends ActivityPoiStreetviewBinding {

    public ActivityPoiStreetviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(root);
    }
}
