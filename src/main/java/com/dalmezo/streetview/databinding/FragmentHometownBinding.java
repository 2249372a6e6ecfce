/*
 * Holds a ListView and the tvEmpty TextView, both looked up by id in the root view.
 * HometownFragment hands this pair to its list adapter.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.shijiejiejing.maidiwei.R;

public abstract class FragmentHometownBinding extends StaticViewDataBinding {
    public final ListView listView;
    public final TextView tvEmpty;

    protected FragmentHometownBinding(View root) {
        super(root);
        listView = root.findViewById(R.id.listView);
        tvEmpty = root.findViewById(R.id.tvEmpty);
    }
}
