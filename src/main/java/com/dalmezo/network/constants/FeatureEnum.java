/*
 * canUse matches these constant names against the login reply's feature list.
 */
package com.dalmezo.network.constants;

/**
 * 需要开通才能使用的功能
 */
public enum FeatureEnum {
    MAP_VR
}
