/*
 * Serializable wrapper holding a numeric code, message text, and generic data payload.
 */
package com.example.administrator.yituiguang.convert;

import java.io.Serializable;

public class LzyResponse<T> implements Serializable {

    private static final long serialVersionUID = 5213230387175987834L;
    public int code;
    public String msg;
    public T data;
}
