package com.dalmezo.streetview.databinding;

import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_vr_list.xml, as the data-binding compiler makes it.
 */
public abstract class FragmentVrListBinding extends ViewDataBinding {
    @NonNull
    public final ListView listView;

    @NonNull
    public final TextView tvEmpty;

    protected FragmentVrListBinding(Object bindingComponent, android.view.View root, int localFieldCount, ListView listView, TextView tvEmpty) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
        this.tvEmpty = tvEmpty;
    }
}
