package com.dalmezo.streetview.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.shijiejiejing.maidiwei.R;

public class FragmentPoiStreetViewBindingImpl extends FragmentPoiStreetViewBinding {

    public FragmentPoiStreetViewBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.mapView),
                root.findViewById(R.id.ivBack),
                root.findViewById(R.id.tvTips),
                root.findViewById(R.id.tvName),
                root.findViewById(R.id.tvAddress),
                root.findViewById(R.id.ivNavi),
                root.findViewById(R.id.ivMapType),
                root.findViewById(R.id.ivZoomIn),
                root.findViewById(R.id.ivZoomOut),
                root.findViewById(R.id.btn_location),
                root.findViewById(R.id.panoramaInclude));
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
