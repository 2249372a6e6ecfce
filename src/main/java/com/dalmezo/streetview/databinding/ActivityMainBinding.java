/*
 * Main page binding that declares no view fields and only passes the root up.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;

public abstract class ActivityMainBinding extends StaticViewDataBinding {
    protected ActivityMainBinding(View root) {
        super(root);
    }
}
