/*
 * Login screen that checks the typed username and password locally and sends them to the login API
 * only if every check passes. On success it caches the credentials and the returned login data,
 * posts LoginSucceedEvent and closes. The register link opens RegisterActivity for a result, and a
 * RESULT_OK reply closes this screen as well.
 */
package com.dalmezo.streetview.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.shijiejiejing.maidiwei.R;
import com.dalmezo.network.CacheUtils;
import com.dalmezo.network.DataResponse;
import com.dalmezo.network.common.dto.RegisterUserDto;
import com.dalmezo.network.common.vo.LoginVO;
import com.dalmezo.streetview.base.BaseActivity;
import com.dalmezo.streetview.databinding.ActivityLoginBinding;
import com.dalmezo.streetview.event.LoginSucceedEvent;
import com.dalmezo.streetview.naming.net.ApiCallback;
import com.dalmezo.streetview.naming.net.ApiClient;
import com.dalmezo.streetview.viewmodel.EmptyModel;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, EmptyModel> {
    /**
     * Request code for RegisterActivity; onActivityResult closes this screen only for this code
     * together with RESULT_OK.
     */
    public static final int REQUEST_CODE = 1000;

    private void onLoginClick(View view) {
        onLogin();
    }

    private void onRegisterClick(View view) {
        startActivityForResult(new Intent(this.context, RegisterActivity.class), REQUEST_CODE);
    }

    /**
     * True if any single character of str is one of the listed ASCII or full-width punctuation
     * marks; find() means one match anywhere is enough, so "abc!123" is rejected because of the
     * '!'.
     */
    private boolean hasSpecialCharacter(String str) {
        return Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]").matcher(str).find();
    }

    private void onLogin() {
        // Both values are trimmed, so surrounding spaces neither count toward the length limits
        // nor reach the server.
        final String userName = this.viewBinding.etUserName.getText().toString().trim();
        final String password = this.viewBinding.etPassword.getText().toString().trim();
        // Checks run in order and only the first failure shows a toast; a 2-character name such as
        // "ab" stops here before the password is looked at.
        if (userName.length() < 3 || userName.length() > 11) {
            ToastUtils.showShort("请输入3-11位的用户名");
        } else if (password.length() < 6 || password.length() > 16) {
            ToastUtils.showShort("请输入6-16位的密码");
        } else if (hasSpecialCharacter(password)) {
            ToastUtils.showShort("密码只能输入字母和数字");
        } else {
            ApiClient.requestData(this.context, true, ApiClient.getApi().login(new RegisterUserDto(userName, password)), new ApiCallback<DataResponse<LoginVO>>() {
                @Override
                public void onSuccess(DataResponse<LoginVO> dataResponse) {
                    // The login data is cached before the event is posted, so subscribers such as
                    // VipDialog run after the cache holds the new login.
                    CacheUtils.setUserNamePassword(userName, password);
                    CacheUtils.setLoginData(dataResponse.getData());
                    EventBus.getDefault().post(new LoginSucceedEvent());
                    LoginActivity.this.finish();
                }
            });
        }
    }

    @Override
    protected void initView() {
        setTitle("立即登录");
        setTitleRight("注册");
        this.viewBinding.btnLogin.setOnClickListener(view -> onLoginClick(view));
        this.viewBinding.tvRegister.setOnClickListener(view -> onRegisterClick(view));
    }

    // A successful registration also logs the user in, so close this screen too.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RegisterActivity sets RESULT_OK only after it has also logged in.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected int initContentView(Bundle bundle) {
        return R.layout.activity_login;
    }
}
