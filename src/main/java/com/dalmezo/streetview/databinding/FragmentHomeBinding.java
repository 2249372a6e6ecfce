/*
 * Collects the home screen's views: a CustomDrawerLayout, the map SDK's MapView, an ad tip and ad
 * container, and a row of TextViews that serve as controls for search, the "me" entry, map type,
 * compass, zoom, location and the list entries. Every field is final and is resolved by id once
 * from the root view.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.baidu.mapapi.map.MapView;
import com.dalmezo.streetview.view.CustomDrawerLayout;

import com.shijiejiejing.maidiwei.R;

public abstract class FragmentHomeBinding extends StaticViewDataBinding {
    public final CustomDrawerLayout drawerLayout;
    public final MapView mapView;
    public final TextView tvAdTip;
    public final FrameLayout adContainer;
    public final TextView search;
    public final TextView me;
    public final TextView ivMapType;
    public final TextView imageCompass;
    public final TextView ivZoomIn;
    public final TextView ivZoomOut;
    public final TextView btnLocation;
    public final TextView vista;
    public final TextView vr;
    public final TextView hometown;
    public final TextView global;

    protected FragmentHomeBinding(View root) {
        super(root);
        drawerLayout = root.findViewById(R.id.drawerLayout);
        mapView = root.findViewById(R.id.mapView);
        tvAdTip = root.findViewById(R.id.tvAdTip);
        adContainer = root.findViewById(R.id.adContainer);
        search = root.findViewById(R.id.search);
        me = root.findViewById(R.id.me);
        ivMapType = root.findViewById(R.id.ivMapType);
        // image_compass and btn_location are snake_case ids paired with camelCase fields, so
        // renaming either side means updating this lookup to match.
        imageCompass = root.findViewById(R.id.image_compass);
        ivZoomIn = root.findViewById(R.id.ivZoomIn);
        ivZoomOut = root.findViewById(R.id.ivZoomOut);
        btnLocation = root.findViewById(R.id.btn_location);
        vista = root.findViewById(R.id.vista);
        vr = root.findViewById(R.id.vr);
        hometown = root.findViewById(R.id.hometown);
        global = root.findViewById(R.id.global);
    }
}
