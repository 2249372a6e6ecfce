/*
 * Shows the user agreement or the privacy policy from bundled assets in a WebView, chosen by the
 * integer "type" extra. startIntent builds and fires the launching intent.
 */
package com.dalmezo.streetview.ui.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.shijiejiejing.maidiwei.R;
import com.dalmezo.streetview.base.BaseActivity;
import com.dalmezo.streetview.databinding.ActivityUserAgreementBinding;
import com.dalmezo.streetview.viewmodel.EmptyModel;

/**
 * 用户协议（type 1）和隐私政策（type 2）
 */
public class UserAgreementActivity extends BaseActivity<ActivityUserAgreementBinding, EmptyModel> {

    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, UserAgreementActivity.class);
        intent.putExtra("type", type);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initView() {
        // Only 2 selects the privacy policy; 1, a missing extra or any other value shows the user
        // agreement.
        boolean privacy = getIntent().getIntExtra("type", 1) == 2;
        setTitle(privacy ? "隐私政策" : "用户协议");
        viewBinding.webView.loadUrl("file:///android_asset/" + (privacy ? "privacy_policy.html" : "user_agreement.html"));
    }
}
