package com.nj.baijiayun.module_common.base;

/**
 * The server's JSON envelope around a payload.
 */
public class BaseResponse<T> {
    /**
     * Gson fills this from the JSON key "data". It is null when the key is absent.
     */
    private T data;

    public T getData() {
        return data;
    }
}
