/*
 * Unchecked exception that carries a server status code alongside the message, which can be read
 * back through getStatusCode.
 */
package com.obtaria.framework.data.network.exception;

/**
 * 服务器返回错误 (code 为 -1) 时抛出, 带服务器的状态码和信息
 */
public class ApiException extends RuntimeException {

    private final int statusCode;

    public ApiException(int statusCode, String msg) {
        super(msg);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
