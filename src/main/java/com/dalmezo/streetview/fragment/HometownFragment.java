/*
 * Lists items from the "upload" source. initData gives the inherited binding's ListView and
 * tvEmpty to a new ScenicSpotAdapter, along with that key, a null argument and a fresh
 * StreetViewListMessageEvent. The layout resource is fragment_hometown.
 */
package com.dalmezo.streetview.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shijiejiejing.maidiwei.R;
import com.dalmezo.streetview.adapter.ScenicSpotAdapter;
import com.dalmezo.streetview.base.BaseFragment;
import com.dalmezo.streetview.databinding.FragmentHometownBinding;
import com.dalmezo.streetview.event.StreetMessageEvent;
import com.dalmezo.streetview.viewmodel.EmptyModel;

/**
 * 家乡：用户上传的街景
 */
public class HometownFragment extends BaseFragment<FragmentHometownBinding, EmptyModel> {

    @Override
    public int getLayoutId(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_hometown;
    }

    @Override
    protected void initData() {
        new ScenicSpotAdapter(mContext).load(binding.listView, binding.tvEmpty, "upload", null,
                new StreetMessageEvent.StreetViewListMessageEvent());
    }
}
