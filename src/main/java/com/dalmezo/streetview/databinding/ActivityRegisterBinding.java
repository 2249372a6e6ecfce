package com.dalmezo.streetview.databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_register.xml, as the data-binding compiler makes it.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final EditText etUserName;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etConfirmPassword;

    @NonNull
    public final CheckBox cbProtocol;

    @NonNull
    public final Button btnRegister;

    @NonNull
    public final TextView btnBack;

    protected ActivityRegisterBinding(Object bindingComponent, android.view.View root, int localFieldCount, EditText etUserName, EditText etPassword, EditText etConfirmPassword, CheckBox cbProtocol, Button btnRegister, TextView btnBack) {
        super(bindingComponent, root, localFieldCount);
        this.etUserName = etUserName;
        this.etPassword = etPassword;
        this.etConfirmPassword = etConfirmPassword;
        this.cbProtocol = cbProtocol;
        this.btnRegister = btnRegister;
        this.btnBack = btnBack;
    }
}
