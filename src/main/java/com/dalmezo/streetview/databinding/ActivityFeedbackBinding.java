/*
 * Holds the feedback page's two text inputs and submit button, found by id once in the
 * constructor; a field is null when the layout lacks its id.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.shijiejiejing.maidiwei.R;

public abstract class ActivityFeedbackBinding extends StaticViewDataBinding {
    public final EditText etContent;
    public final EditText etContact;
    public final Button btnSubmit;

    protected ActivityFeedbackBinding(View root) {
        super(root);
        etContent = root.findViewById(R.id.etContent);
        etContact = root.findViewById(R.id.etContact);
        btnSubmit = root.findViewById(R.id.btnSubmit);
    }
}
