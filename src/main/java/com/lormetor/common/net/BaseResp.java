/*
 * Holds one decoded server reply together with two client-side fields, dataState and error, that
 * record how the request ended. Callers read code, msg and data through the getters.
 */
package com.lormetor.common.net;

/**
 * The server's reply envelope {code, msg, data}; dataState and error are filled in by executeResp.
 */
public class BaseResp<T> {
    private int code;
    private String msg;
    private T data;
    /**
     * transient keeps dataState and error out of Java serialization.
     */
    private transient DataState dataState;
    private transient Throwable error;

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    public T getData() { return data; }

    public void setData(T data) { this.data = data; }

    public DataState getDataState() { return dataState; }

    public void setDataState(DataState dataState) { this.dataState = dataState; }

    public Throwable getError() { return error; }

    public void setError(Throwable error) { this.error = error; }
}
