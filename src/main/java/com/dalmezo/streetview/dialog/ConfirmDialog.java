/*
 * Provides a two-button message dialog and its callback types. MessageDialog inflates
 * dialog_message and fills in the title, message and confirm text. Each button tap first dismisses
 * the dialog, then calls the matching DialogCallback method. ExitDialogListener adapts
 * DialogCallback so that only confirmation does anything.
 */
package com.dalmezo.streetview.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.shijiejiejing.maidiwei.R;

/**
 * 确认弹窗
 */
public class ConfirmDialog {

    public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * 确认即退出的回调
     */
    public abstract static class ExitDialogListener implements DialogCallback {
        public abstract void onExit();

        @Override
        public void onConfirm() {
            onExit();
        }

        @Override
        public void onCancel() {
        }
    }

    public static class MessageDialog extends BaseDialog {
        private DialogCallback callback;
        private final TextView tvCancel;

        public MessageDialog(@NonNull Context context, String title, String message, String confirmText) {
            super(context);
            setContentView(R.layout.dialog_message);
            ((TextView) findViewById(R.id.tvTitle)).setText(title);
            ((TextView) findViewById(R.id.tvMessage)).setText(message);
            TextView tvConfirm = findViewById(R.id.btnConfirm);
            tvConfirm.setText(confirmText);
            tvCancel = findViewById(R.id.btnCancel);
            // The dialog closes first and the callback runs afterwards; if no callback has been
            // set, a tap only closes the dialog.
            tvConfirm.setOnClickListener(v -> {
                dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            });
            tvCancel.setOnClickListener(v -> {
                dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            });
        }

        /**
         * Only the cancel label can be changed after construction; the title, message and confirm
         * text are fixed by the constructor.
         */
        public void setCancelText(String cancelText) {
            tvCancel.setText(cancelText);
        }

        public void setCallback(DialogCallback callback) {
            this.callback = callback;
        }

        /**
         * When cancelable is true the back key can close the dialog, but that path skips both
         * button listeners, so the callback receives nothing.
         */
        public void show(boolean cancelable) {
            setCancelable(cancelable);
            show();
        }
    }
}
