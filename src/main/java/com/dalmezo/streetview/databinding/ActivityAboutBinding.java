package com.dalmezo.streetview.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_about.xml, as the data-binding compiler makes it.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvVersion;

    protected ActivityAboutBinding(Object bindingComponent, android.view.View root, int localFieldCount, ImageView ivIcon, TextView tvAppName, TextView tvVersion) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvAppName = tvAppName;
        this.tvVersion = tvVersion;
    }
}
