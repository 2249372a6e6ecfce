package com.dalmezo.streetview.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * What the data-binding compiler writes into each XxxBindingImpl for a layout without variables or
 * expressions: nothing to bind, so every binding step is empty.
 */
public abstract class StaticViewDataBinding extends ViewDataBinding {

    protected StaticViewDataBinding(View root) {
        // Passes no component and zero observed fields, so onFieldChange is never driven.
        super(null, root, 0);
        // Clears the root's existing tag so setRootTag can store this binding there instead.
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

    /**
     * No layout declares variables, so every variable id is reported as unknown.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
