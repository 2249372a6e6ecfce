package com.dalmezo.streetview.databinding;

import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_vista.xml, as the data-binding compiler makes it.
 */
public abstract class FragmentVistaBinding extends ViewDataBinding {
    @NonNull
    public final ListView listView;

    @NonNull
    public final TextView tvEmpty;

    protected FragmentVistaBinding(Object bindingComponent, android.view.View root, int localFieldCount, ListView listView, TextView tvEmpty) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
        this.tvEmpty = tvEmpty;
    }
}
