/*
 * Login reply filled by Gson; CacheUtils matches the feature names against FeatureEnum constant
 * names.
 */
package com.dalmezo.network.common.vo;

import java.util.List;

/**
 * 登录返回：令牌和账号已开通的功能
 */
public class LoginVO {
    private String token;
    private List<String> features;

    public String getToken() {
        return token;
    }

    public List<String> getFeatures() {
        return features;
    }
}
