/*
 * Confirmation dialog for deleting the account. Confirming sends deleteUser with a new BaseDto
 * through ApiClient. On success it clears the local login via CacheUtils.exitLogin, shows a toast,
 * then notifies the OnLogoutListener if one is set. Cancelling only closes the dialog.
 */
package com.dalmezo.streetview.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalmezo.network.ApiResponse;
import com.dalmezo.network.BaseDto;
import com.dalmezo.network.CacheUtils;
import com.dalmezo.streetview.naming.ToastUtil;
import com.dalmezo.streetview.naming.net.ApiCallback;
import com.dalmezo.streetview.naming.net.ApiClient;

/**
 * 注销账号：确认后在服务器删除账号，清除本地登录信息
 */
public class LogoutDialog extends ConfirmDialog.MessageDialog {
    private OnLogoutListener listener;

    public interface OnLogoutListener {
        void onLogout();
    }

    public LogoutDialog(@NonNull Context context) {
        super(context, "注销账号", "注销后账号及其数据将被删除且无法恢复，确定注销吗？", "注销");
        setCancelText("取消");
        setCallback(new ConfirmDialog.DialogCallback() {
            @Override
            public void onConfirm() {
                ApiClient.request(context, true, ApiClient.getApi().deleteUser(new BaseDto()), new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // The local login is cleared before the listener fires, so by the time the
                        // listener runs the app is already in a logged-out state.
                        CacheUtils.exitLogin();
                        ToastUtil.show("账号已注销");
                        if (listener != null) {
                            listener.onLogout();
                        }
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Optional. It can be set at any point before the request succeeds, because listener is read
     * only inside onSuccess.
     */
    public void setOnLogoutListener(OnLogoutListener listener) {
        this.listener = listener;
    }
}
