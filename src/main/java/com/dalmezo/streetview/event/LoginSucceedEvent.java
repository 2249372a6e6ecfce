/*
 * Carries no data; its type alone signals that login succeeded.
 */
package com.dalmezo.streetview.event;

/**
 * 登录成功事件
 */
@SuppressWarnings("ALL")
public class LoginSucceedEvent {
    public LoginSucceedEvent() {
    }

}
