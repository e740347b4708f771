/*
 * Reads an OkHttp response body as a single string, with one shared instance available.
 */
package com.example.administrator.yituiguang.convert;

import okhttp3.Response;

public class StringConvert implements Converter<String> {
    public StringConvert() {
    }
    public static StringConvert create() {
        // Holder idiom: the shared instance is built on the first create() call, guarded by class
        // initialization.
        return ConvertHolder.convert;
    }
    @Override
    public String convertSuccess(Response response) throws Exception {
        // The body stream is consumed here, so it cannot be read again afterward.
        String jsonstr = response.body().string();
        return jsonstr;
    }

    private static class ConvertHolder {
        private static StringConvert convert = new StringConvert();
    }
}
