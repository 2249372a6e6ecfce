package com.dalmezo.network.common.vo;

/**
 * 景点的打开方式：街景页或 VR 页
 */
public enum OpenTypeEnum {
    /**
     * Every value except VR, and a null type, opens the street-view page.
     */
    STREET_VIEW,
    VR
}
