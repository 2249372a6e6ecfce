package com.dalmezo.network;

/**
 * 带数据的返回 {code, msg, data}
 */
public class DataResponse<T> extends ApiResponse {
    /**
     * Null on failed responses; check isSuccess before use.
     */
    private T data;

    public T getData() {
        return data;
    }
}
