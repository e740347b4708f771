// Stand-in for OkGo 2 (com.lzy.okgo), not served by any registry: post/get requests over one shared
// OkHttpClient (OkHttp 3.12, which honours the JVM's http(s).proxyHost/Port), answers on the main thread.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkHttpClient client = new OkHttpClient();
    public static OkHttpClient getClient() {
        return client;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }
}
