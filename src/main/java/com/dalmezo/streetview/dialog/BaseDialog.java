/*
 * Base Dialog for the app. The one-argument constructor applies R.style.dialogTheme, while the
 * two-argument form accepts any theme resource.
 */
package com.dalmezo.streetview.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.shijiejiejing.maidiwei.R;

/**
 * 弹窗基类
 */
public class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        this(context, R.style.dialogTheme);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
