/*
 * Base for fragments. onCreateView inflates the subclass layout through data binding. One init
 * pass then runs initData, initListeners and initView in that order and registers on EventBus if
 * the class declares a subscriber. The pass runs in onViewCreated, or at the first onResume for
 * lazy fragments. onDestroyView clears the flag, so a rebuilt view gets a fresh pass.
 */
package com.dalmezo.streetview.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Fragment 基类：initData、initListeners、initView 依次执行，懒加载的在第一次 onResume 时执行
 */
public abstract class BaseFragment<VB extends ViewDataBinding, VM> extends Fragment {
    public VB binding;
    protected View rootView;
    protected Context context;
    protected Context mContext;
    protected Activity mActivity;
    /**
     * True once the init pass has run for the current view.
     */
    private boolean initialized;
    /**
     * Records that init registered this fragment, so onDestroy unregisters only a registration
     * made here.
     */
    private boolean registeredEventBus;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
        this.mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState), container, false);
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isImmersive()) {
            // Adds the flag to the whole host window; nothing here clears it when the fragment
            // leaves.
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (!isLazyLoad()) {
            init(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLazyLoad() && !initialized) {
            // A lazy init gets no saved state, so lazy fragments see null in initData.
            init(null);
        }
    }

    private void init(Bundle savedInstanceState) {
        initialized = true;
        initData(savedInstanceState);
        initListeners();
        initView();
        // 有订阅方法而自己没有注册的，在这里注册
        if (!EventBus.getDefault().isRegistered(this) && hasSubscriber()) {
            // After the view is rebuilt the fragment is still registered, so the check above
            // prevents a second register.
            EventBus.getDefault().register(this);
            registeredEventBus = true;
        }
    }

    private boolean hasSubscriber() {
        // getDeclaredMethods looks only at the concrete class, so a @Subscribe method declared
        // only in a parent class is not counted.
        for (Method method : getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    public abstract int getLayoutId(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected void initData(Bundle savedInstanceState) {
        initData();
    }

    protected void initData() {
    }

    protected void initListeners() {
    }

    protected void initView() {
    }

    protected boolean isLazyLoad() {
        return false;
    }

    public boolean isImmersive() {
        return false;
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    @Override
    public void onDestroyView() {
        // Clearing this lets a lazy fragment whose view is rebuilt run init again at its next
        // onResume.
        initialized = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (registeredEventBus) {
            EventBus.getDefault().unregister(this);
            registeredEventBus = false;
        }
        super.onDestroy();
    }
}
