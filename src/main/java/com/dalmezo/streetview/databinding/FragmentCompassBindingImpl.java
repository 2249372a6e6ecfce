package com.dalmezo.streetview.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.shijiejiejing.maidiwei.R;

public class FragmentCompassBindingImpl extends FragmentCompassBinding {

    public FragmentCompassBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.compassView),
                root.findViewById(R.id.directionText),
                root.findViewById(R.id.latitudeText),
                root.findViewById(R.id.longitudeText));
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
