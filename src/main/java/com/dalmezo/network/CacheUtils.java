/*
 * Keeps the account, the login reply and the server config in local storage through
 * SharePreferenceUtils, with the last two stored as Gson JSON strings. isLogin and canUse both
 * decode the stored login reply on every call, so their answers change only after setLoginData or
 * exitLogin.
 */
package com.dalmezo.network;

import com.dalmezo.network.common.dto.RegisterUserDto;
import com.dalmezo.network.common.vo.LoginVO;
import com.dalmezo.network.constants.FeatureEnum;
import com.dalmezo.network.util.SharePreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * 账号、登录数据和服务器配置的缓存，存在本地，重启后仍在
 */
public class CacheUtils {
    private static final String KEY_USER_NAME = "USER_NAME";
    private static final String KEY_PASSWORD = "PASSWORD";
    private static final String KEY_LOGIN_DATA = "LOGIN_DATA";
    private static final String KEY_CONFIGS = "CONFIGS";
    private static final Gson gson = new Gson();

    public static boolean isLogin() {
        LoginVO loginData = getLoginData();
        return loginData != null && loginData.getToken() != null;
    }

    public static RegisterUserDto getUserPassword() {
        // Both values are read with an empty-string default, so an account that was never saved
        // gives two empty strings, not null.
        return new RegisterUserDto((String) SharePreferenceUtils.get(KEY_USER_NAME, ""),
                (String) SharePreferenceUtils.get(KEY_PASSWORD, ""));
    }

    public static void setUserNamePassword(String userName, String password) {
        SharePreferenceUtils.put(KEY_USER_NAME, userName);
        SharePreferenceUtils.put(KEY_PASSWORD, password);
    }

    public static LoginVO getLoginData() {
        // With nothing stored, the read returns null and Gson returns null for null input, so this
        // yields null before any login.
        return gson.fromJson((String) SharePreferenceUtils.get(KEY_LOGIN_DATA, null), LoginVO.class);
    }

    public static void setLoginData(LoginVO loginVO) {
        // A null argument removes the key, because put treats null as a removal.
        SharePreferenceUtils.put(KEY_LOGIN_DATA, loginVO == null ? null : gson.toJson(loginVO));
    }

    public static void setConfigs(Map<String, String> configs) {
        // As with the login data, a null map removes the stored config.
        SharePreferenceUtils.put(KEY_CONFIGS, configs == null ? null : gson.toJson(configs));
    }

    /**
     * 服务器配置 isNeedPay 为 1 时需要付费；还没有配置时按需要付费处理
     */
    public static boolean isNeedPay() {
        Map<String, String> configs = gson.fromJson((String) SharePreferenceUtils.get(KEY_CONFIGS, null),
                new TypeToken<Map<String, String>>() {
                }.getType());
        String needPay = configs == null ? null : configs.get("isNeedPay");
        // A missing config or a missing key counts as paying; "0" gives false, and a value that is
        // not a number makes parseInt throw NumberFormatException.
        return needPay == null || Integer.parseInt(needPay) == 1;
    }

    /**
     * 已登录账号开通了该功能才能使用
     */
    public static boolean canUse(FeatureEnum feature) {
        LoginVO loginData = getLoginData();
        return loginData != null && loginData.getToken() != null && loginData.getFeatures() != null
                && loginData.getFeatures().contains(feature.name());
    }

    /**
     * Clears the login reply and the saved account, but leaves the server config in place.
     */
    public static void exitLogin() {
        SharePreferenceUtils.put(KEY_LOGIN_DATA, null);
        SharePreferenceUtils.put(KEY_USER_NAME, null);
        SharePreferenceUtils.put(KEY_PASSWORD, null);
    }
}
