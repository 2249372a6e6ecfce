/*
 * Holds the compass page's pager, two dot views, lock button and banner container, each found by
 * id once in the constructor, so the fields are fixed once built and are null for ids absent from
 * the layout.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import com.shijiejiejing.maidiwei.R;

public abstract class ActivityCompassBinding extends StaticViewDataBinding {
    public final ViewPager viewPager;
    public final View dotCompass;
    public final View dotGradienter;
    public final TextView btnLock;
    public final FrameLayout bannerContainer;

    protected ActivityCompassBinding(View root) {
        super(root);
        viewPager = root.findViewById(R.id.viewPager);
        dotCompass = root.findViewById(R.id.dotCompass);
        dotGradienter = root.findViewById(R.id.dotGradienter);
        btnLock = root.findViewById(R.id.btnLock);
        bannerContainer = root.findViewById(R.id.bannerContainer);
    }
}
