/*
 * Concrete panorama binding; it ignores the binding component and passes only the root up.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPanoramaBindingImpl extends ActivityPanoramaBinding {

    public ActivityPanoramaBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(root);
    }
}
