package com.galnelor.doc.base;

/**
 * Event sent over the bus: an int code and optional data.
 */
public class BaseEvent<T> {

    private final int code;
    private final T data;

    public BaseEvent(int code) {
        this(code, null);
    }

    public BaseEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
