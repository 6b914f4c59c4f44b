/*
 * Envelope that Gson fills from each response: state, msg and typed data, plus a num that callers
 * set. isOk holds only when state is exactly "ok"; hasData is false for null data or an empty
 * collection.
 */
package com.garrario.onegametrade.http;

import java.util.Collection;

public class BaseResult<T> {
    String state;
    String msg;
    T data;
    private int num;

    public boolean isOk() {
        return "ok".equals(state);
    }

    public boolean hasData() {
        return data != null && !(data instanceof Collection && ((Collection<?>) data).isEmpty());
    }

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
