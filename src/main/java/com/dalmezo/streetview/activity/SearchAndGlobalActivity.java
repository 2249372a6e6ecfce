/*
 * Hosts a VistaFragment built with argument 2 in the frameContent container, with a banner ad
 * shown in adLinearLayout. initData routes both buttons to onClick: back closes the screen, and
 * search opens SearchActivity with mode 0.
 */
package com.dalmezo.streetview.activity;

import android.os.Bundle;
import android.view.View;

import com.shijiejiejing.maidiwei.R;
import com.dalmezo.streetview.base.BaseActivity;
import com.dalmezo.streetview.databinding.ActivitySearchAndGlobalBinding;
import com.dalmezo.streetview.fragment.VistaFragment;
import com.dalmezo.streetview.ui.map.SearchActivity;
import com.dalmezo.streetview.viewmodel.EmptyModel;

public class SearchAndGlobalActivity extends BaseActivity<ActivitySearchAndGlobalBinding, EmptyModel> implements View.OnClickListener {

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
        // replace leaves a single fragment in frameContent even if initData runs again.
        // commitAllowingStateLoss does not throw when state is already saved, but the change may
        // then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameContent, VistaFragment.newInstance(2)).commitAllowingStateLoss();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivReturn:
                finish();
                break;
            case R.id.search:
                SearchActivity.startActivity(context, 0);
                break;
        }
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_and_global;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested in onResume rather than once at setup, so the banner is requested again each
        // time the screen returns to the foreground.
        adControl.showBannerAd(viewBinding.adLinearLayout, this);
    }
}
