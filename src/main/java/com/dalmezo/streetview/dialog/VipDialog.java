/*
 * Dialog offering a VIP purchase. Clicking the VIP card opens PayActivity and dismisses the dialog
 * if the user is logged in; otherwise it opens LoginActivity and stays open. It registers itself
 * on EventBus during setup, so a LoginSucceedEvent from either login path opens PayActivity and
 * dismisses it. It unregisters when detached from its window.
 */
package com.dalmezo.streetview.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.shijiejiejing.maidiwei.R;
import com.dalmezo.network.CacheUtils;
import com.dalmezo.network.util.PublicUtil;
import com.dalmezo.streetview.activity.LoginActivity;
import com.dalmezo.streetview.event.LoginSucceedEvent;
import com.dalmezo.streetview.naming.ToastUtil;
import com.dalmezo.streetview.ui.me.PayActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipDialog extends BaseDialog implements View.OnClickListener {
    private Context context;

    protected void setupDialog() {
        // Guarded so a second registration is not attempted.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Touches outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_zoom_vip);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = null;
        if (window != null) {
            // The dialog sits in the vertical middle of the screen.
            window.setGravity(Gravity.CENTER_VERTICAL);
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            // Width is the screen width less 20dp: a 1080px screen at density 3 gives
            // 1080 - 60 = 1020px.
            layoutParams.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - PublicUtil.dip2Px(this.context, 20.0f);
            window.setAttributes(layoutParams);
        }
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.cardGoVip).setOnClickListener(this);
    }

    public VipDialog(@NonNull Context context) {
        super(context, R.style.dialog_translation);
        // Assigned before setupDialog, which needs it for the dip-to-pixel conversion.
        this.context = context;
        setupDialog();
    }

    // Once the user has logged in, continue to the payment page.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginSucceedEvent loginSucceedEvent) {
        // Delivered on the main thread, where the activity is started and the dialog dismissed.
        this.context.startActivity(new Intent(this.context, PayActivity.class));
        dismiss();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Ids other than the VIP card and the close button are ignored.
        if (id != R.id.cardGoVip) {
            if (id == R.id.close) {
                dismiss();
            }
        } else if (!CacheUtils.isLogin()) {
            ToastUtil.show("请先登录注册账号");
            this.context.startActivity(new Intent(this.context, LoginActivity.class));
        } else {
            this.context.startActivity(new Intent(this.context, PayActivity.class));
            dismiss();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After this, later logins no longer open PayActivity from a dismissed dialog.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
