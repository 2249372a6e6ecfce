package com.dalmezo.streetview.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_compass.xml, as the data-binding compiler makes it.
 */
public abstract class ActivityCompassBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final View dotCompass;

    @NonNull
    public final View dotGradienter;

    @NonNull
    public final TextView btnLock;

    @NonNull
    public final FrameLayout bannerContainer;

    protected ActivityCompassBinding(Object bindingComponent, android.view.View root, int localFieldCount, ViewPager viewPager, View dotCompass, View dotGradienter, TextView btnLock, FrameLayout bannerContainer) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.dotCompass = dotCompass;
        this.dotGradienter = dotGradienter;
        this.btnLock = btnLock;
        this.bannerContainer = bannerContainer;
    }
}
