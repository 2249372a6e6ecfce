/*
 * Holds the tvShareText TextView and the btnShare Button, both found by id in the root view and
 * assigned once at construction.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.shijiejiejing.maidiwei.R;

public abstract class ActivityShareBinding extends StaticViewDataBinding {
    public final TextView tvShareText;
    public final Button btnShare;

    protected ActivityShareBinding(View root) {
        super(root);
        tvShareText = root.findViewById(R.id.tvShareText);
        btnShare = root.findViewById(R.id.btnShare);
    }
}
