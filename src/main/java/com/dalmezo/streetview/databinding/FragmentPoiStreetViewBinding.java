package com.dalmezo.streetview.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.baidu.mapapi.map.MapView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_poi_street_view.xml, as the data-binding compiler makes it.
 */
public abstract class FragmentPoiStreetViewBinding extends ViewDataBinding {
    @NonNull
    public final MapView mapView;

    @NonNull
    public final TextView ivBack;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView ivNavi;

    @NonNull
    public final TextView ivMapType;

    @NonNull
    public final TextView ivZoomIn;

    @NonNull
    public final TextView ivZoomOut;

    @NonNull
    public final TextView btnLocation;

    @NonNull
    public final LinearLayout panoramaInclude;

    protected FragmentPoiStreetViewBinding(Object bindingComponent, android.view.View root, int localFieldCount, MapView mapView, TextView ivBack, TextView tvTips, TextView tvName, TextView tvAddress, TextView ivNavi, TextView ivMapType, TextView ivZoomIn, TextView ivZoomOut, TextView btnLocation, LinearLayout panoramaInclude) {
        super(bindingComponent, root, localFieldCount);
        this.mapView = mapView;
        this.ivBack = ivBack;
        this.tvTips = tvTips;
        this.tvName = tvName;
        this.tvAddress = tvAddress;
        this.ivNavi = ivNavi;
        this.ivMapType = ivMapType;
        this.ivZoomIn = ivZoomIn;
        this.ivZoomOut = ivZoomOut;
        this.btnLocation = btnLocation;
        this.panoramaInclude = panoramaInclude;
    }
}
