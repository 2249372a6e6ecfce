/*
 * Base for pages that share a title bar. onCreate sets the common shell layout and inflates the
 * subclass layout into its content area through data binding. It then registers on EventBus if
 * useEventBus says so, and calls initView and then initData. Subclasses opt into ads and EventBus
 * through the two boolean hooks, and onDestroy unregisters only when useEventBus says so.
 */
package com.dalmezo.streetview.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.dalmezo.gdt.AdControl;
import com.dalmezo.streetview.event.BaseMessageEvent;
import com.shijiejiejing.maidiwei.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 页面基类：标题栏下放入 initContentView 的布局，然后依次 initView、initData
 */
public abstract class BaseActivity<VB extends ViewDataBinding, VM> extends FragmentActivity {
    protected VB viewBinding;
    protected Context context;
    protected AdControl adControl;
    protected TextView tvRight;
    private View titleBar;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (isUserADControl()) {
            // This is created only when a subclass returns true from isUserADControl; otherwise
            // adControl stays null.
            adControl = new AdControl();
        }
        setContentView(R.layout.activity_base);
        titleBar = findViewById(R.id.titleBar);
        tvTitle = findViewById(R.id.tvTitle);
        tvRight = findViewById(R.id.tvRight);
        findViewById(R.id.ivTitleBack).setOnClickListener(v -> finish());
        // Attaching to baseContent places the page below the title bar, and viewBinding is ready
        // before initView runs.
        viewBinding = DataBindingUtil.inflate(getLayoutInflater(), initContentView(savedInstanceState),
                (ViewGroup) findViewById(R.id.baseContent), true);
        if (useEventBus()) {
            // Registration comes before initView and initData, so events posted while they run
            // reach this page.
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    protected abstract int initContentView(Bundle savedInstanceState);

    protected void initView() {
    }

    public void initData() {
    }

    public boolean isUserADControl() {
        return false;
    }

    protected boolean useEventBus() {
        return false;
    }

    /**
     * 注册了 EventBus 的页面都至少有这个订阅方法
     */
    @Subscribe
    public void onMessageEvent(BaseMessageEvent event) {
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // A null title becomes an empty one, which hides the whole title bar.
        setTitleCenter(title == null ? "" : title.toString());
    }

    /**
     * 设置标题，标题为空时不显示标题栏
     */
    public void setTitleCenter(String title) {
        // Calls made before onCreate has found the title view are ignored.
        if (tvTitle != null) {
            tvTitle.setText(title);
            titleBar.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }

    public void setTitleRight(String text) {
        // This shows the bar even when the center title is empty, and it needs onCreate to have
        // run first.
        tvRight.setText(text);
        titleBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
