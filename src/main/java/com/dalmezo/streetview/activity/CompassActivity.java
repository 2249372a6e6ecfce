/*
 * Shows a two-page pager holding a compass fragment and a gradienter fragment, with two dot
 * indicators and a lock button above it. initView builds the fragment list, whose order fixes the
 * page positions. A page listener updates the dots and shows the lock button only on page 0. Each
 * lock click flips isLock, recolors the title's right-hand text and pushes the new state into the
 * compass fragment's view. A banner ad is shown again on every resume.
 */
package com.dalmezo.streetview.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.shijiejiejing.maidiwei.R;
import com.dalmezo.streetview.adapter.MenuAdapter;
import com.dalmezo.streetview.base.BaseActivity;
import com.dalmezo.streetview.databinding.ActivityCompassBinding;
import com.dalmezo.streetview.fragment.CompassFragment;
import com.dalmezo.streetview.fragment.GradienterFragment;
import com.dalmezo.streetview.viewmodel.EmptyModel;

import java.util.ArrayList;
import java.util.List;

public class CompassActivity extends BaseActivity<ActivityCompassBinding, EmptyModel> {
    private CompassFragment compassFragment;
    /**
     * Starts false; compassLock inverts it on every click, so it stays in step with what the
     * compass view was last told.
     */
    private boolean isLock;
    /**
     * Index 0 is the compass and index 1 the gradienter; setCheckedMenuIcon treats position 0 as
     * the compass page, so this order must not change.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TextView tvRight;

    private void onLockClick(View view) {
        compassLock();
    }

    private void compassLock() {
        this.isLock = !this.isLock;
        // The fragment's binding is read directly, so this only works after the compass
        // fragment's view exists.
        this.tvRight.setTextColor(getResources().getColor(this.isLock ? R.color.red : com.dalmezo.network.R.color.white));
        this.compassFragment.binding.compassView.setLock(this.isLock);
    }

    // Highlights the indicator of the selected page; the lock is only shown on the compass page.
    private void setCheckedMenuIcon(int position) {
        // Any position other than 0 is treated as the gradienter page.
        if (position == 0) {
            this.viewBinding.dotCompass.setBackgroundResource(R.drawable.circle_compass_doc_selected);
            this.viewBinding.dotGradienter.setBackgroundResource(R.drawable.circle_compass_doc_details);
            this.viewBinding.btnLock.setVisibility(View.VISIBLE);
            return;
        }
        this.viewBinding.dotGradienter.setBackgroundResource(R.drawable.circle_compass_doc_selected);
        this.viewBinding.dotCompass.setBackgroundResource(R.drawable.circle_compass_doc_details);
        this.viewBinding.btnLock.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        setTitleRight("锁定");
        this.tvRight = findViewById(R.id.tvRight);
        // Clicks go to the lock button; the right-hand title text only reflects the state through
        // its color.
        this.viewBinding.btnLock.setOnClickListener(view -> onLockClick(view));
        this.compassFragment = new CompassFragment();
        this.fragments.add(this.compassFragment);
        this.fragments.add(new GradienterFragment());
        this.viewBinding.viewPager.setAdapter(new MenuAdapter(getSupportFragmentManager(), this.fragments));
        this.viewBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only called on selection, so the indicators keep the layout's initial look until
                // the first page change.
                CompassActivity.this.setCheckedMenuIcon(position);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        adControl.showBanner(this.viewBinding.bannerContainer, this);
    }

    @Override
    protected int initContentView(Bundle bundle) {
        return R.layout.activity_compass;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
