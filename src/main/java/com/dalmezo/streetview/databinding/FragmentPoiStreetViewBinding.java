/*
 * Binds a map screen for one place: the MapView, back and navigation controls, name, address and
 * tips text, map type and zoom controls, a location button and the panoramaInclude container. Each
 * is looked up by id from the root view in the constructor.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.baidu.mapapi.map.MapView;

import com.shijiejiejing.maidiwei.R;

public abstract class FragmentPoiStreetViewBinding extends StaticViewDataBinding {
    public final MapView mapView;
    public final TextView ivBack;
    public final TextView tvTips;
    public final TextView tvName;
    public final TextView tvAddress;
    public final TextView ivNavi;
    public final TextView ivMapType;
    public final TextView ivZoomIn;
    public final TextView ivZoomOut;
    public final TextView btnLocation;
    public final LinearLayout panoramaInclude;

    protected FragmentPoiStreetViewBinding(View root) {
        super(root);
        mapView = root.findViewById(R.id.mapView);
        ivBack = root.findViewById(R.id.ivBack);
        tvTips = root.findViewById(R.id.tvTips);
        tvName = root.findViewById(R.id.tvName);
        tvAddress = root.findViewById(R.id.tvAddress);
        ivNavi = root.findViewById(R.id.ivNavi);
        ivMapType = root.findViewById(R.id.ivMapType);
        ivZoomIn = root.findViewById(R.id.ivZoomIn);
        ivZoomOut = root.findViewById(R.id.ivZoomOut);
        // As on the home layout, this id is btn_location rather than the field name.
        btnLocation = root.findViewById(R.id.btn_location);
        // Read as a LinearLayout, so the view carrying panoramaInclude must be one; otherwise the
        // cast at this assignment throws.
        panoramaInclude = root.findViewById(R.id.panoramaInclude);
    }
}
