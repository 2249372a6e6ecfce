package com.dalmezo.network;

/**
 * 请求参数基类
 */
public class BaseDto {
}
