/*
 * Binds a CompassView plus three TextViews for direction, latitude and longitude. Each is found by
 * id once, from the root view, in the constructor, and is final afterwards.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;
import android.widget.TextView;
import com.dalmezo.streetview.view.CompassView;

import com.shijiejiejing.maidiwei.R;

public abstract class FragmentCompassBinding extends StaticViewDataBinding {
    public final CompassView compassView;
    public final TextView directionText;
    public final TextView latitudeText;
    public final TextView longitudeText;

    protected FragmentCompassBinding(View root) {
        super(root);
        compassView = root.findViewById(R.id.compassView);
        directionText = root.findViewById(R.id.directionText);
        latitudeText = root.findViewById(R.id.latitudeText);
        longitudeText = root.findViewById(R.id.longitudeText);
    }
}
