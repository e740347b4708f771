// Stand-in for OkGo 2's FileCallback (com.lzy.okgo.callback): saves the answer's body to a file
// (default folder: external storage's "download"), reporting progress on the main thread.
package com.lzy.okgo.callback;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

/**
 * Writes the body to destFileDir/destFileName on OkHttp's thread and posts progress to the main
 * thread at most every 200 ms, plus once at the end. An unknown length counts as the bytes read so
 * far.
 */
public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileName) {
        this(new File(Environment.getExternalStorageDirectory(), "download").getPath(), destFileName);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertSuccess(Response response) throws Exception {
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        long total = response.body().contentLength();
        Handler main = new Handler(Looper.getMainLooper());
        long start = System.currentTimeMillis();
        long last = start;
        long done = 0;
        byte[] buf = new byte[8192];
        InputStream in = response.body().byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                if (System.currentTimeMillis() - last >= 200) {
                    last = System.currentTimeMillis();
                    progress(main, done, total, start);
                }
            }
        } finally {
            out.close();
            in.close();
        }
        progress(main, done, total, start);
        return file;
    }

    private void progress(Handler main, final long current, long total, long start) {
        final long size = Math.max(total, current);
        final long speed = current * 1000 / Math.max(1, System.currentTimeMillis() - start);
        main.post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(current, size, size > 0 ? current * 1.0f / size : 1f, speed);
            }
        });
    }
}
