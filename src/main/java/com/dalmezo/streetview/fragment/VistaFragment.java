/*
 * Lists items from either the "domestic" or the "world" source, depending on the type argument.
 * initData reads that argument, marks a StreetViewListMessageEvent as international when the type
 * is 2, and passes the matching key, the list views and the event to ScenicSpotAdapter.load.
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
import com.dalmezo.streetview.databinding.FragmentVistaBinding;
import com.dalmezo.streetview.event.StreetMessageEvent;
import com.dalmezo.streetview.viewmodel.EmptyModel;

/**
 * 街景列表：type 1 国内，2 全球
 */
public class VistaFragment extends BaseFragment<FragmentVistaBinding, EmptyModel> {

    /**
     * Instances should be created here, because initData calls getArguments() without a null
     * check.
     */
    public static VistaFragment newInstance(int type) {
        VistaFragment fragment = new VistaFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_vista;
    }

    @Override
    protected void initData() {
        StreetMessageEvent.StreetViewListMessageEvent event = new StreetMessageEvent.StreetViewListMessageEvent();
        // Any value other than 2 is treated as domestic. Type 1, a missing key (which defaults to
        // 1) and a value such as 3 all give international false and the "domestic" key.
        event.international = getArguments().getInt("type", 1) == 2;
        new ScenicSpotAdapter(mContext).load(binding.listView, binding.tvEmpty, event.international ? "world" : "domestic", null, event);
    }
}
