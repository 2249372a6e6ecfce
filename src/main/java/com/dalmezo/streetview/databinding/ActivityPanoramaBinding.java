package com.dalmezo.streetview.databinding;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_panorama.xml, as the data-binding compiler makes it.
 */
public abstract class ActivityPanoramaBinding extends ViewDataBinding {

    protected ActivityPanoramaBinding(Object bindingComponent, android.view.View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);

    }
}
