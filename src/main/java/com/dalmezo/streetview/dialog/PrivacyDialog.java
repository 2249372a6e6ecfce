/*
 * Consent dialog. The constructor builds the prompt text and turns the two bracketed titles into
 * links that open UserAgreementActivity with type 1 or type 2. It wires the agree and disagree
 * buttons to dismiss the dialog and then report the choice to the PrivacyPolicyListener.
 */
package com.dalmezo.streetview.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.shijiejiejing.maidiwei.R;
import com.dalmezo.streetview.ui.me.UserAgreementActivity;

/**
 * 首次启动的用户协议和隐私政策弹窗
 */
public class PrivacyDialog extends BaseDialog {
    private PrivacyPolicyListener listener;

    public interface PrivacyPolicyListener {
        void onAgree();

        void onDisagree();
    }

    public PrivacyDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_privacy);
        // Because cancelable is false, the back key cannot close the dialog; the two buttons are
        // the only way to close it.
        setCancelable(false);
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用！请您仔细阅读《用户协议》和《隐私政策》，同意后开始使用我们的服务。");
        link(text, "《用户协议》", 1);
        link(text, "《隐私政策》", 2);
        TextView tvContent = findViewById(R.id.tvContent);
        tvContent.setText(text);
        // LinkMovementMethod lets taps on the ClickableSpans reach onClick; without it the links
        // still render but do nothing.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // listener is called without a null check, so setListener must run before the user can tap
        // either button.
        findViewById(R.id.btnAgree).setOnClickListener(v -> {
            dismiss();
            listener.onAgree();
        });
        findViewById(R.id.btnDisagree).setOnClickListener(v -> {
            dismiss();
            listener.onDisagree();
        });
    }

    private void link(SpannableStringBuilder text, String title, int type) {
        // title must occur in text, because indexOf returns -1 otherwise and setSpan rejects that
        // range. Only the first occurrence is linked. For example, 《用户协议》 is six characters long,
        // so its span runs from start to start + 6.
        int start = text.toString().indexOf(title);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                UserAgreementActivity.startIntent(getContext(), type);
            }
        }, start, start + title.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setListener(PrivacyPolicyListener listener) {
        this.listener = listener;
    }
}
