package com.dalmezo.streetview.databinding;

import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_share.xml, as the data-binding compiler makes it.
 */
public abstract class ActivityShareBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvShareText;

    @NonNull
    public final Button btnShare;

    protected ActivityShareBinding(Object bindingComponent, android.view.View root, int localFieldCount, TextView tvShareText, Button btnShare) {
        super(bindingComponent, root, localFieldCount);
        this.tvShareText = tvShareText;
        this.btnShare = btnShare;
    }
}
