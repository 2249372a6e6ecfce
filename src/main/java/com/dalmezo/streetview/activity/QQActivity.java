/*
 * Contact screen that sets its title, shows an email address made of the KEFU_QQ metadata value
 * followed by "@qq.com", and shows a banner ad on each resume.
 */
package com.dalmezo.streetview.activity;

import android.os.Bundle;

import com.shijiejiejing.maidiwei.R;
import com.dalmezo.network.util.PublicUtil;
import com.dalmezo.streetview.base.BaseActivity;
import com.dalmezo.streetview.databinding.ActivityQqBinding;
import com.dalmezo.streetview.viewmodel.EmptyModel;

public class QQActivity extends BaseActivity<ActivityQqBinding, EmptyModel> {
    private void initTitle() {
        setTitle("联系客服");
    }

    @Override
    protected void initView() {
        initTitle();
        this.viewBinding.tvEmail.setText("联系邮箱：" + PublicUtil.metadata(this.context, "KEFU_QQ") + "@qq.com");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, so the banner is requested again each time the screen returns.
        adControl.showBanner(this.viewBinding.bannerContainer, this);
    }

    @Override
    protected int initContentView(Bundle bundle) {
        return R.layout.activity_qq;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
