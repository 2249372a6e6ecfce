/*
 * Holds the pay page's description text and pay button, found by id once in the constructor; each
 * is null if the layout lacks it.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.shijiejiejing.maidiwei.R;

public abstract class ActivityPayBinding extends StaticViewDataBinding {
    public final TextView tvVipDesc;
    public final Button btnPay;

    protected ActivityPayBinding(View root) {
        super(root);
        tvVipDesc = root.findViewById(R.id.tvVipDesc);
        btnPay = root.findViewById(R.id.btnPay);
    }
}
