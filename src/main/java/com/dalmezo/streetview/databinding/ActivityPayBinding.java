package com.dalmezo.streetview.databinding;

import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_pay.xml, as the data-binding compiler makes it.
 */
public abstract class ActivityPayBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvVipDesc;

    @NonNull
    public final Button btnPay;

    protected ActivityPayBinding(Object bindingComponent, android.view.View root, int localFieldCount, TextView tvVipDesc, Button btnPay) {
        super(bindingComponent, root, localFieldCount);
        this.tvVipDesc = tvVipDesc;
        this.btnPay = btnPay;
    }
}
