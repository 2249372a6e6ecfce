/*
 * Follows the same pattern as the global search screen but hosts a HometownFragment and has three
 * buttons routed through onClick. Back closes the screen, global opens SearchAndPanoramaActivity,
 * and search opens SearchActivity with mode 1. A banner ad is requested into adLinearLayout on
 * every resume.
 */
package com.dalmezo.streetview.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.shijiejiejing.maidiwei.R;
import com.dalmezo.streetview.base.BaseActivity;
import com.dalmezo.streetview.databinding.ActivitySearchAndHometownBinding;
import com.dalmezo.streetview.fragment.HometownFragment;
import com.dalmezo.streetview.ui.map.SearchActivity;
import com.dalmezo.streetview.viewmodel.EmptyModel;

public class SearchAndHometownActivity extends BaseActivity<ActivitySearchAndHometownBinding, EmptyModel> implements View.OnClickListener {
    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void initData() {
        viewBinding.ivReturn.setOnClickListener(this);
        viewBinding.search.setOnClickListener(this);
        viewBinding.global.setOnClickListener(this);
        // A new HometownFragment replaces whatever is in frameContent, so repeated calls do not
        // stack fragments. commitAllowingStateLoss avoids an exception if state was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameContent, new HometownFragment()).commitAllowingStateLoss();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivReturn:
                finish();
                break;
            case R.id.global:
                startActivity(new Intent(context, SearchAndPanoramaActivity.class));
                break;
            case R.id.search:
                // Passes mode 1, while SearchAndGlobalActivity opens the same screen with mode 0.
                SearchActivity.startActivity(context, 1);
                break;
        }
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_and_hometown;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the banner is requested again whenever the
        // screen comes back into view.
        adControl.showBannerAd(viewBinding.adLinearLayout, this);
    }
}
