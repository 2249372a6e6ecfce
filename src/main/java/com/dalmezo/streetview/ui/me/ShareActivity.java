/*
 * Share screen that shows a fixed message containing the app name. On tap it sends the same text
 * as a plain-text ACTION_SEND through the system chooser.
 */
package com.dalmezo.streetview.ui.me;

import android.content.Intent;
import android.os.Bundle;

import com.shijiejiejing.maidiwei.R;
import com.dalmezo.network.util.PublicUtil;
import com.dalmezo.streetview.base.BaseActivity;
import com.dalmezo.streetview.databinding.ActivityShareBinding;
import com.dalmezo.streetview.viewmodel.EmptyModel;

/**
 * 分享应用
 */
public class ShareActivity extends BaseActivity<ActivityShareBinding, EmptyModel> {

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share;
    }

    @Override
    protected void initView() {
        setTitle("分享");
        String text = "我在用「" + PublicUtil.getAppName(this) + "」看全球街景和VR全景，快来一起看看吧！";
        viewBinding.tvShareText.setText(text);
        viewBinding.btnShare.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // The intent names no target app, so the chooser lists every app that accepts plain
            // text.
            startActivity(Intent.createChooser(intent, "分享到"));
        });
    }
}
