/*
 * Holds the outer code and message of a server reply; isSuccess is true only when the code equals
 * 200.
 */
package com.dalmezo.network;

/**
 * 服务器返回的外层数据 {code, msg}，code 为 200 时成功
 */
public class ApiResponse {
    public static final int CODE_SUCCESS = 200;

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
