// Stand-in for OkGo 2's PostRequest (com.lzy.okgo.request): the params go as a form-urlencoded body,
// or as multipart/form-data parts when files are among them.
package com.lzy.okgo.request;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        if (!files.isEmpty()) {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) {
                multi.addFormDataPart(param.getKey(), param.getValue());
            }
            for (Map.Entry<String, File> file : files.entrySet()) {
                // Every file part is sent as application/octet-stream here, while OkGo 2 picks
                // each part's content type from the file's name.
                multi.addFormDataPart(file.getKey(), file.getValue().getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file.getValue()));
            }
            return new Request.Builder().url(url).post(multi.build()).build();
        }
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.add(param.getKey(), param.getValue());
        }
        return new Request.Builder().url(url).post(body.build()).build();
    }
}
