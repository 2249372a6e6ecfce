package com.dalmezo.streetview.databinding;

import android.widget.TextView;
import com.dalmezo.streetview.view.CompassView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_compass.xml, as the data-binding compiler makes it.
 */
public abstract class FragmentCompassBinding extends ViewDataBinding {
    @NonNull
    public final CompassView compassView;

    @NonNull
    public final TextView directionText;

    @NonNull
    public final TextView latitudeText;

    @NonNull
    public final TextView longitudeText;

    protected FragmentCompassBinding(Object bindingComponent, android.view.View root, int localFieldCount, CompassView compassView, TextView directionText, TextView latitudeText, TextView longitudeText) {
        super(bindingComponent, root, localFieldCount);
        this.compassView = compassView;
        this.directionText = directionText;
        this.latitudeText = latitudeText;
        this.longitudeText = longitudeText;
    }
}
