/*
 * Serves a fixed list of fragments to a ViewPager by position; the page count is the list size,
 * and the list is kept by reference, not copied.
 */
package com.dalmezo.streetview.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的页面适配器
 */
public class MenuAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public MenuAdapter(FragmentManager manager, List<Fragment> fragments) {
        super(manager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
