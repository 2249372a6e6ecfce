/*
 * Binds the ivReturn and search TextViews and the adLinearLayout container by id. The lookups run
 * after the StaticViewDataBinding constructor has set the root view's tag.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shijiejiejing.maidiwei.R;

public abstract class ActivitySearchAndGlobalBinding extends StaticViewDataBinding {
    public final TextView ivReturn;
    public final TextView search;
    public final LinearLayout adLinearLayout;

    protected ActivitySearchAndGlobalBinding(View root) {
        super(root);
        ivReturn = root.findViewById(R.id.ivReturn);
        search = root.findViewById(R.id.search);
        adLinearLayout = root.findViewById(R.id.adLinearLayout);
    }
}
