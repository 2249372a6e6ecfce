/*
 * Concrete FragmentPoiStreetViewBinding; the DataBindingComponent is ignored and only the root
 * view is forwarded to the parent.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentPoiStreetViewBindingImpl extends FragmentPoiStreetViewBinding {

    public FragmentPoiStreetViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(root);
    }
}
