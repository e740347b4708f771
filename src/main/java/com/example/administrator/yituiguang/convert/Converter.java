/*
 * Contract for turning an OkHttp response into a typed result.
 */
package com.example.administrator.yituiguang.convert;

import okhttp3.Response;

public interface Converter<T> {
     T convertSuccess(Response response) throws Exception;
}
