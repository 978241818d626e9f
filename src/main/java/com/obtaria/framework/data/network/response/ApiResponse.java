/*
 * Read-only envelope for a server reply, filled from JSON by a converter such as the Gson one that
 * RetrofitClient installs. statusCode is kept separately from code.
 */
package com.obtaria.framework.data.network.response;

/**
 * 服务器返回的统一格式: code 为 0 时成功, data 为数据, msg 为提示信息
 */
public class ApiResponse<T> {

    private int code;
    private String msg;
    private T data;
    private int statusCode;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
