package com.dalmezo.streetview.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import com.baidu.mapapi.map.MapView;
import com.dalmezo.streetview.view.CustomDrawerLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_home.xml, as the data-binding compiler makes it.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final CustomDrawerLayout drawerLayout;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final TextView tvAdTip;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TextView search;

    @NonNull
    public final TextView me;

    @NonNull
    public final TextView ivMapType;

    @NonNull
    public final TextView imageCompass;

    @NonNull
    public final TextView ivZoomIn;

    @NonNull
    public final TextView ivZoomOut;

    @NonNull
    public final TextView btnLocation;

    @NonNull
    public final TextView vista;

    @NonNull
    public final TextView vr;

    @NonNull
    public final TextView hometown;

    @NonNull
    public final TextView global;

    protected FragmentHomeBinding(Object bindingComponent, android.view.View root, int localFieldCount, CustomDrawerLayout drawerLayout, MapView mapView, TextView tvAdTip, FrameLayout adContainer, TextView search, TextView me, TextView ivMapType, TextView imageCompass, TextView ivZoomIn, TextView ivZoomOut, TextView btnLocation, TextView vista, TextView vr, TextView hometown, TextView global) {
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.mapView = mapView;
        this.tvAdTip = tvAdTip;
        this.adContainer = adContainer;
        this.search = search;
        this.me = me;
        this.ivMapType = ivMapType;
        this.imageCompass = imageCompass;
        this.ivZoomIn = ivZoomIn;
        this.ivZoomOut = ivZoomOut;
        this.btnLocation = btnLocation;
        this.vista = vista;
        this.vr = vr;
        this.hometown = hometown;
        this.global = global;
    }
}
