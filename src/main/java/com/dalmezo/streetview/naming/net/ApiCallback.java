/*
 * Callback pair used by ApiClient: onSuccess runs only for accepted responses, and onFinish is
 * optional to override.
 */
package com.dalmezo.streetview.naming.net;

/**
 * 请求回调：成功时 onSuccess，结束时（成功或失败）onFinish
 */
public abstract class ApiCallback<T> {

    public abstract void onSuccess(T response);

    public void onFinish() {
    }
}
