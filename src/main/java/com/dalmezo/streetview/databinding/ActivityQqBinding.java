/*
 * Holds the tvEmail TextView and the bannerContainer FrameLayout from the root view. Both are
 * looked up by id once, in the constructor, and are never reassigned.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shijiejiejing.maidiwei.R;

public abstract class ActivityQqBinding extends StaticViewDataBinding {
    public final TextView tvEmail;
    public final FrameLayout bannerContainer;

    protected ActivityQqBinding(View root) {
        super(root);
        tvEmail = root.findViewById(R.id.tvEmail);
        bannerContainer = root.findViewById(R.id.bannerContainer);
    }
}
