package com.dalmezo.streetview.databinding;

import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_feedback.xml, as the data-binding compiler makes it.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etContact;

    @NonNull
    public final Button btnSubmit;

    protected ActivityFeedbackBinding(Object bindingComponent, android.view.View root, int localFieldCount, EditText etContent, EditText etContact, Button btnSubmit) {
        super(bindingComponent, root, localFieldCount);
        this.etContent = etContent;
        this.etContact = etContact;
        this.btnSubmit = btnSubmit;
    }
}
