/*
 * About screen that fills in the app icon, name and version using package information looked up
 * through PublicUtil.
 */
package com.dalmezo.streetview.ui.me;

import android.os.Bundle;

import com.shijiejiejing.maidiwei.R;
import com.dalmezo.network.util.PublicUtil;
import com.dalmezo.streetview.base.BaseActivity;
import com.dalmezo.streetview.databinding.ActivityAboutBinding;
import com.dalmezo.streetview.viewmodel.EmptyModel;

/**
 * 关于我们：图标、名称、版本
 */
public class AboutActivity extends BaseActivity<ActivityAboutBinding, EmptyModel> {

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        setTitle("关于我们");
        // Package info is fetched twice, once for the icon resource id and once for versionName.
        viewBinding.ivIcon.setImageResource(PublicUtil.getAppInfo(this).applicationInfo.icon);
        viewBinding.tvAppName.setText(PublicUtil.getAppName(this));
        viewBinding.tvVersion.setText("版本 " + PublicUtil.getAppInfo(this).versionName);
    }
}
