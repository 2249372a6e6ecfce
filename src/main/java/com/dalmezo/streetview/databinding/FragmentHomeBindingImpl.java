package com.dalmezo.streetview.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.shijiejiejing.maidiwei.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.drawerLayout),
                root.findViewById(R.id.mapView),
                root.findViewById(R.id.tvAdTip),
                root.findViewById(R.id.adContainer),
                root.findViewById(R.id.search),
                root.findViewById(R.id.me),
                root.findViewById(R.id.ivMapType),
                root.findViewById(R.id.image_compass),
                root.findViewById(R.id.ivZoomIn),
                root.findViewById(R.id.ivZoomOut),
                root.findViewById(R.id.btn_location),
                root.findViewById(R.id.vista),
                root.findViewById(R.id.vr),
                root.findViewById(R.id.hometown),
                root.findViewById(R.id.global));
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
