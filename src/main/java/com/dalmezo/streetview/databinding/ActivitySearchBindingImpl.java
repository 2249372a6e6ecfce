package com.dalmezo.streetview.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.shijiejiejing.maidiwei.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.ivReturn),
                root.findViewById(R.id.layoutChange),
                root.findViewById(R.id.change),
                root.findViewById(R.id.tvChange),
                root.findViewById(R.id.etSearch),
                root.findViewById(R.id.ivClear),
                root.findViewById(R.id.tvSearch),
                root.findViewById(R.id.llHistory),
                root.findViewById(R.id.ivDeleteAll),
                root.findViewById(R.id.tvClearAll),
                root.findViewById(R.id.tvNoHistory),
                root.findViewById(R.id.list_history),
                root.findViewById(R.id.list_result));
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
