/*
 * Carries a user name and password pair; CacheUtils builds one from the stored account, with empty
 * strings when none is saved.
 */
package com.dalmezo.network.common.dto;

import com.dalmezo.network.BaseDto;

/**
 * 注册和登录的用户名、密码
 */
public class RegisterUserDto extends BaseDto {
    private String userName;
    private String password;

    public RegisterUserDto(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
