/*
 * Holds the login page's user name and password inputs, login button and register text, each found
 * by id once in the constructor; a field is null if its id is absent from the layout.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.shijiejiejing.maidiwei.R;

public abstract class ActivityLoginBinding extends StaticViewDataBinding {
    public final EditText etUserName;
    public final EditText etPassword;
    public final Button btnLogin;
    public final TextView tvRegister;

    protected ActivityLoginBinding(View root) {
        super(root);
        etUserName = root.findViewById(R.id.etUserName);
        etPassword = root.findViewById(R.id.etPassword);
        btnLogin = root.findViewById(R.id.btnLogin);
        tvRegister = root.findViewById(R.id.tvRegister);
    }
}
