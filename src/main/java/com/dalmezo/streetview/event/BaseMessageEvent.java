/*
 * Holds a data response, a result string and a success flag.
 */
package com.dalmezo.streetview.event;

import com.dalmezo.network.DataResponse;

/**
 * 事件参数基类
 *
 */
public class BaseMessageEvent {
    public DataResponse response;//数据源
    public String result;
    public boolean success;
}
