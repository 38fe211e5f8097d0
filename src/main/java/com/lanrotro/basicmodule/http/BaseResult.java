package com.lanrotro.basicmodule.http;

/**
 * Response of the suspend services: {"ret", "msg", "data"}, ret 200 meaning success. Java, so that
 * Kotlin reads isSuccess both as a property and as a call, and data without null checks.
 */
public class BaseResult<T> {
    private int ret;
    private String msg;
    private T data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return ret == 200;
    }
}
