package com.dalmezo.streetview.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_login.xml, as the data-binding compiler makes it.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final EditText etUserName;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final TextView tvRegister;

    protected ActivityLoginBinding(Object bindingComponent, android.view.View root, int localFieldCount, EditText etUserName, EditText etPassword, Button btnLogin, TextView tvRegister) {
        super(bindingComponent, root, localFieldCount);
        this.etUserName = etUserName;
        this.etPassword = etPassword;
        this.btnLogin = btnLogin;
        this.tvRegister = tvRegister;
    }
}
