// Stand-in for OkGo 2's BaseRequest (com.lzy.okgo.request): collects params and files, runs the call on OkHttp's
// dispatcher, converts the answer there and hands the result to the callback on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Params keep insertion order and drop null values. Execute calls onBefore on the caller's thread,
 * then enqueues on OkHttp's dispatcher and converts the answer there. It posts onSuccess or
 * onError to the main thread, turns a non-2xx code into an IOException, and closes the response
 * before the posted callback runs.
 */
public abstract class BaseRequest<R extends BaseRequest> {
    protected String url;
    protected Map<String, String> params = new LinkedHashMap<>();
    protected Map<String, File> files = new LinkedHashMap<>();

    public BaseRequest(String url) {
        this.url = url;
    }

    /** A null value leaves the parameter out. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    /** A file goes as a multipart/form-data part of that name. */
    @SuppressWarnings("unchecked")
    public R params(String key, File file) {
        files.put(key, file);
        return (R) this;
    }

    protected abstract Request buildRequest();

    public <T> void execute(final AbsCallback<T> callback) {
        callback.onBefore(this);
        final Handler main = new Handler(Looper.getMainLooper());
        OkGo.getClient().newCall(buildRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final T result = callback.convertSuccess(response);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result, call, response);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, response, e);
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }
}
