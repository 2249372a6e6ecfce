/*
 * Holds the single FrameLayout with id adsLayout, which is looked up in the root view when the
 * binding is built.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.shijiejiejing.maidiwei.R;

public abstract class ActivityWelcomeBinding extends StaticViewDataBinding {
    public final FrameLayout adsLayout;

    protected ActivityWelcomeBinding(View root) {
        super(root);
        adsLayout = root.findViewById(R.id.adsLayout);
    }
}
