/*
 * Binds two LinearLayouts, searchLayout and adLinearLayout, which are looked up by id in the root
 * view during construction.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.shijiejiejing.maidiwei.R;

public abstract class ActivityVrBinding extends StaticViewDataBinding {
    public final LinearLayout searchLayout;
    public final LinearLayout adLinearLayout;

    protected ActivityVrBinding(View root) {
        super(root);
        searchLayout = root.findViewById(R.id.searchLayout);
        adLinearLayout = root.findViewById(R.id.adLinearLayout);
    }
}
