/*
 * Registration screen that validates the username, password, confirmation and agreement checkbox,
 * then registers and, from the register success callback, logs in with the same credentials. A
 * successful login caches the credentials and login data, posts LoginSucceedEvent, sets RESULT_OK
 * for LoginActivity and closes. initProtocol turns the two titles in the checkbox label into
 * colored links that open UserAgreementActivity with 1 or 2. The back button closes without
 * setting a result.
 */
package com.dalmezo.streetview.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.shijiejiejing.maidiwei.R;
import com.dalmezo.network.ApiResponse;
import com.dalmezo.network.CacheUtils;
import com.dalmezo.network.DataResponse;
import com.dalmezo.network.common.dto.RegisterUserDto;
import com.dalmezo.network.common.vo.LoginVO;
import com.dalmezo.streetview.base.BaseActivity;
import com.dalmezo.streetview.databinding.ActivityRegisterBinding;
import com.dalmezo.streetview.event.LoginSucceedEvent;
import com.dalmezo.streetview.naming.net.ApiCallback;
import com.dalmezo.streetview.naming.net.ApiClient;
import com.dalmezo.streetview.ui.me.UserAgreementActivity;
import com.dalmezo.streetview.viewmodel.EmptyModel;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, EmptyModel> {
    private void onRegisterClick(View view) {
        register();
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Same character set as LoginActivity's check: one listed ASCII or full-width punctuation mark
     * anywhere in str makes it true.
     */
    private boolean hasSpecialCharacter(String str) {
        return Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]").matcher(str).find();
    }

    // Makes the agreement and privacy policy titles clickable links.
    private void initProtocol() {
        // The label is 15 characters; the first bracketed title spans indexes 2 to 7 and the
        // second 9 to 14, with the character at 8 between them.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("同意《用户协议》和《隐私政策》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The first title's link passes 1; the second title's link passes 2.
                UserAgreementActivity.startIntent(RegisterActivity.this.context, 1);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                UserAgreementActivity.startIntent(RegisterActivity.this.context, 2);
            }
        };
        // Text inserted at the edges is not covered by the span.
        spannableStringBuilder.setSpan(clickableSpan, 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The end is the builder's length, 15, so the second link runs to the last character.
        spannableStringBuilder.setSpan(clickableSpan2, 9, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.viewBinding.cbProtocol.setText(spannableStringBuilder);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#3D5AFE")), 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#3D5AFE")), 9, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpans receive taps inside the text.
        this.viewBinding.cbProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        this.viewBinding.cbProtocol.setText(spannableStringBuilder);
    }

    private void register() {
        final String userName = this.viewBinding.etUserName.getText().toString().trim();
        final String password = this.viewBinding.etPassword.getText().toString().trim();
        String confirmPassword = this.viewBinding.etConfirmPassword.getText().toString().trim();
        // Checks run in order and only the first failure shows a toast, so the confirmation and
        // checkbox are looked at only after both lengths and the character check pass.
        if (userName.length() < 3 || userName.length() > 11) {
            ToastUtils.showShort("请输入3-11位的用户名");
        } else if (password.length() < 6 || password.length() > 16) {
            ToastUtils.showShort("请输入6-16位的密码");
        } else if (hasSpecialCharacter(password)) {
            ToastUtils.showShort("密码只能输入字母和数字");
        } else if (!password.equals(confirmPassword)) {
            ToastUtils.showShort("两次输入的密码不一致");
        } else if (!this.viewBinding.cbProtocol.isChecked()) {
            ToastUtils.showShort("请先勾选同意用户协议和隐私政策");
        } else {
            // Login is only sent from this success callback, so it never runs before the account
            // has been created.
            ApiClient.request(this.context, true, ApiClient.getApi().register(new RegisterUserDto(userName, password)), new ApiCallback<ApiResponse>() {
                // Log in right after a successful registration.
                @Override
                public void onSuccess(ApiResponse apiResponse) {
                    ApiClient.requestData(RegisterActivity.this.context, true, ApiClient.getApi().login(new RegisterUserDto(userName, password)), new ApiCallback<DataResponse<LoginVO>>() {
                        @Override
                        public void onSuccess(DataResponse<LoginVO> dataResponse) {
                            ToastUtils.showShort("注册并登录成功！");
                            // The trimmed credentials are cached before the event is posted, in
                            // the same order as LoginActivity.
                            CacheUtils.setUserNamePassword(userName, password);
                            CacheUtils.setLoginData(dataResponse.getData());
                            EventBus.getDefault().post(new LoginSucceedEvent());
                            // RESULT_OK tells LoginActivity to close as well.
                            RegisterActivity.this.setResult(RESULT_OK);
                            RegisterActivity.this.finish();
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void initView() {
        setTitle("用户注册");
        initProtocol();
        this.viewBinding.btnRegister.setOnClickListener(view -> onRegisterClick(view));
        // Finishing here sets no result, so LoginActivity stays open.
        this.viewBinding.btnBack.setOnClickListener(view -> onCloseClick(view));
    }

    @Override
    protected int initContentView(Bundle bundle) {
        return R.layout.activity_register;
    }
}
