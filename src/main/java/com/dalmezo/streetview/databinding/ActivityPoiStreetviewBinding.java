/*
 * Binding for the place street-view page; it declares no view fields and only passes the root up.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;

public abstract class ActivityPoiStreetviewBinding extends StaticViewDataBinding {
    protected ActivityPoiStreetviewBinding(View root) {
        super(root);
    }
}
