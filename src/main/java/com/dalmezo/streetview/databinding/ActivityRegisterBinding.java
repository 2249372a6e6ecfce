/*
 * Exposes the registration form's views from the root view: three EditTexts, the cbProtocol
 * CheckBox, the register Button and the btnBack TextView. Each is resolved by id once, at
 * construction.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.shijiejiejing.maidiwei.R;

public abstract class ActivityRegisterBinding extends StaticViewDataBinding {
    public final EditText etUserName;
    public final EditText etPassword;
    public final EditText etConfirmPassword;
    public final CheckBox cbProtocol;
    public final Button btnRegister;
    public final TextView btnBack;

    /**
     * findViewById returns null for any id the inflated layout lacks, so root must be this
     * layout's own root view.
     */
    protected ActivityRegisterBinding(View root) {
        super(root);
        etUserName = root.findViewById(R.id.etUserName);
        etPassword = root.findViewById(R.id.etPassword);
        etConfirmPassword = root.findViewById(R.id.etConfirmPassword);
        cbProtocol = root.findViewById(R.id.cbProtocol);
        btnRegister = root.findViewById(R.id.btnRegister);
        btnBack = root.findViewById(R.id.btnBack);
    }
}
