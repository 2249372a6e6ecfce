/*
 * Feedback form. submit trims both fields and refuses empty content with a toast. Otherwise it
 * posts both fields form-encoded through ApiClient.request with a loading dialog and closes the
 * screen once the response succeeds. The contact field may be empty and is sent as it is.
 */
package com.dalmezo.streetview.ui.me;

import android.os.Bundle;
import android.text.TextUtils;

import com.shijiejiejing.maidiwei.R;
import com.dalmezo.network.ApiResponse;
import com.dalmezo.streetview.base.BaseActivity;
import com.dalmezo.streetview.databinding.ActivityFeedbackBinding;
import com.dalmezo.streetview.naming.ToastUtil;
import com.dalmezo.streetview.naming.net.ApiCallback;
import com.dalmezo.streetview.naming.net.ApiClient;
import com.dalmezo.streetview.viewmodel.EmptyModel;

/**
 * 意见反馈：内容不能为空，提交成功后关闭
 */
public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding, EmptyModel> {

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        setTitle("意见反馈");
        viewBinding.btnSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        String content = viewBinding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入反馈内容");
            return;
        }
        String contact = viewBinding.etContact.getText().toString().trim();
        // Uses request rather than requestData because a feedback response carries no data. A
        // server failure toasts its message and leaves the screen open so the user can resubmit.
        ApiClient.request(context, true, ApiClient.getApi().feedback(content, contact), new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                ToastUtil.show("提交成功，感谢您的反馈");
                finish();
            }
        });
    }
}
