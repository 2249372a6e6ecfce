/*
 * Binds four TextViews from the root view (ivReturn, search, global and china) plus the
 * adLinearLayout container. Each is found by id once, while the binding is constructed, and is
 * final afterwards.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shijiejiejing.maidiwei.R;

public abstract class ActivitySearchAndPanoramaBinding extends StaticViewDataBinding {
    public final TextView ivReturn;
    public final TextView search;
    public final TextView global;
    public final TextView china;
    public final LinearLayout adLinearLayout;

    protected ActivitySearchAndPanoramaBinding(View root) {
        super(root);
        ivReturn = root.findViewById(R.id.ivReturn);
        search = root.findViewById(R.id.search);
        global = root.findViewById(R.id.global);
        china = root.findViewById(R.id.china);
        adLinearLayout = root.findViewById(R.id.adLinearLayout);
    }
}
