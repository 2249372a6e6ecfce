/*
 * Concrete ActivityUserAgreementBinding; it ignores the DataBindingComponent argument and forwards
 * only the root view.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityUserAgreementBindingImpl extends ActivityUserAgreementBinding {

    public ActivityUserAgreementBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(root);
    }
}
