package com.dalmezo.streetview.databinding;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_poi_streetview.xml, as the data-binding compiler makes it.
 */
public abstract class ActivityPoiStreetviewBinding extends ViewDataBinding {

    protected ActivityPoiStreetviewBinding(Object bindingComponent, android.view.View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);

    }
}
