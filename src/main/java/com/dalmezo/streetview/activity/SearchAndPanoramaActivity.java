/*
 * Switches between two VistaFragment tabs, global and China, that share the frameContent
 * container. Each fragment is created and added on its first selection, and after that it is only
 * hidden or shown, so both stay attached while the screen lives. setCurrentIndex is the one path
 * for a switch: it updates position, restyles the two tab buttons and commits a single
 * transaction. position also decides which list the search button asks StreetViewListActivity to
 * open.
 */
package com.dalmezo.streetview.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.shijiejiejing.maidiwei.R;
import com.dalmezo.streetview.base.BaseActivity;
import com.dalmezo.streetview.databinding.ActivitySearchAndPanoramaBinding;
import com.dalmezo.streetview.fragment.VistaFragment;
import com.dalmezo.streetview.ui.street.StreetViewListActivity;
import com.dalmezo.streetview.viewmodel.EmptyModel;

public class SearchAndPanoramaActivity extends BaseActivity<ActivitySearchAndPanoramaBinding, EmptyModel> implements View.OnClickListener {

    /**
     * Created lazily by setCurrentIndex and null until their tab is first chosen, which is why
     * hideFragment checks each for null.
     */
    private VistaFragment chinaFragment, globalFragment;
    //fragment管理器
    private FragmentManager fragmentManager;
    /**
     * Starts at 0, which matches no tab, so the setCurrentIndex(1) call from initData is never
     * skipped by the equality check.
     */
    private int position = 0;//国外为1，中国为2

    /**
     * Hides whichever of the two fragments exists, so the one shown or added in the same
     * transaction ends up as the only visible child.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (chinaFragment != null) {
            transaction.hide(chinaFragment);
        }
        if (globalFragment != null) {
            transaction.hide(globalFragment);
        }
    }

    /**
     * 设置默认fragment
     */
    private void setCurrentIndex(int index) {
        //避免重复加载fragment，如果点击的是已显示的，则不需要切换
        if (position == index) {
            return;
        }
        position = index;
        setImageViewAndTextChoice(index);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //隐藏当前fragment
        hideFragment(fragmentTransaction);
        switch (index) {
            case 1:
                // Tab 1 uses VistaFragment argument 2 and tab 2 uses argument 1. The tags
                // VistaFragment2 and VistaFragment1 follow the argument, not the tab number.
                if (globalFragment == null) {
                    globalFragment = VistaFragment.newInstance(2);
                    fragmentTransaction.add(R.id.frameContent, globalFragment, "VistaFragment2");
                } else {
                    fragmentTransaction.show(globalFragment);
                }
                break;

            case 2:
                if (chinaFragment == null) {
                    chinaFragment = VistaFragment.newInstance(1);
                    fragmentTransaction.add(R.id.frameContent, chinaFragment, "VistaFragment1");
                } else {
                    fragmentTransaction.show(chinaFragment);
                }
                break;
        }
        //一定要记得提交事务
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The selected tab gets the oval background and white text, and the other gets the empty
     * drawable and theme-coloured text. Indexes other than 1 or 2 change nothing.
     */
    private void setImageViewAndTextChoice(int index) {
        switch (index) {

            case 1:
                viewBinding.global.setBackgroundResource(R.drawable.oval_theme_selector25);// 设置背景
                viewBinding.global.setTextColor(getResources().getColor(com.dalmezo.network.R.color.white));//设置字体颜色
                viewBinding.china.setBackgroundResource(R.drawable.empty);// 设置背景
                viewBinding.china.setTextColor(getResources().getColor(R.color.colorTheme));//设置字体颜色
                break;
            case 2:
                viewBinding.china.setBackgroundResource(R.drawable.oval_theme_selector25);// 设置背景
                viewBinding.china.setTextColor(getResources().getColor(com.dalmezo.network.R.color.white));//设置字体颜色
                viewBinding.global.setBackgroundResource(R.drawable.empty);// 设置背景
                viewBinding.global.setTextColor(getResources().getColor(R.color.colorTheme));//设置字体颜色
                break;
        }
    }

    @Override
    public void initData() {
        setTitleCenter("");
        //获取管理器
        fragmentManager = getSupportFragmentManager();
        viewBinding.ivReturn.setOnClickListener(this);
        viewBinding.search.setOnClickListener(this);
        viewBinding.china.setOnClickListener(this);
        viewBinding.global.setOnClickListener(this);
        // Selects the global tab at startup, which is also when globalFragment is first created
        // and added.
        setCurrentIndex(1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivReturn:
                finish();
                break;
            case R.id.search:
                // Converts the tab position to the matching fragment argument: tab 1 (global)
                // sends 2 and tab 2 (China) sends 1, matching the newInstance calls in
                // setCurrentIndex.
                StreetViewListActivity.start(context, position == 1 ? 2 : 1);
                break;
            case R.id.china:
                setCurrentIndex(2);
                break;
            case R.id.global:
                setCurrentIndex(1);
                break;
        }

    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_and_panorama;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on every resume so the banner is requested again when the screen returns.
        adControl.showBannerAd(viewBinding.adLinearLayout, this);
    }

}
