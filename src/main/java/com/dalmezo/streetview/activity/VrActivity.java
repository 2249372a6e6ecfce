/*
 * Shows a VrListFragment in frameContent under a search bar. Tapping searchLayout opens
 * VRListActivity, and a banner ad is requested into adLinearLayout on every resume.
 */
package com.dalmezo.streetview.activity;

import android.os.Bundle;
import android.view.View;

import com.shijiejiejing.maidiwei.R;
import com.dalmezo.streetview.base.BaseActivity;
import com.dalmezo.streetview.databinding.ActivityVrBinding;
import com.dalmezo.streetview.fragment.VrListFragment;
import com.dalmezo.streetview.ui.vr.VRListActivity;
import com.dalmezo.streetview.viewmodel.EmptyModel;

public class VrActivity extends BaseActivity<ActivityVrBinding, EmptyModel> {

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * The clicked view is accepted only to fit the listener lambda; it is not used.
     */
    private void openVrList(View view) {
        VRListActivity.start(context);
    }

    @Override
    public void initData() {
        setTitleCenter("");
        viewBinding.searchLayout.setOnClickListener(view -> openVrList(view));
        // replace keeps one fragment in the container, and commitAllowingStateLoss avoids an
        // exception if state was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameContent, new VrListFragment()).commitAllowingStateLoss();
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_vr;
    }

    @Override
    protected void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adLinearLayout, this);
    }
}
