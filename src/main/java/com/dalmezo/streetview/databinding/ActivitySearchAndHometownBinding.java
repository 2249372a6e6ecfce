/*
 * Binds the ivReturn, search and global TextViews and the adLinearLayout container by id from the
 * root view. Each field is final and is set once, in the constructor.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shijiejiejing.maidiwei.R;

public abstract class ActivitySearchAndHometownBinding extends StaticViewDataBinding {
    public final TextView ivReturn;
    public final TextView search;
    public final TextView global;
    public final LinearLayout adLinearLayout;

    protected ActivitySearchAndHometownBinding(View root) {
        super(root);
        ivReturn = root.findViewById(R.id.ivReturn);
        search = root.findViewById(R.id.search);
        global = root.findViewById(R.id.global);
        adLinearLayout = root.findViewById(R.id.adLinearLayout);
    }
}
