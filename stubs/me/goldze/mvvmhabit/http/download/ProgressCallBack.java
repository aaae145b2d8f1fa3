// Stand-in for the MVVMHabit library (unserved), written from this app's calls.
package me.goldze.mvvmhabit.http.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/** Callbacks of a download (on the main thread) into the file destFileDir/destFileName. */
public abstract class ProgressCallBack<T> {
    private final String destFileDir;
    private final String destFileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ProgressCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public void onStart() {
    }

    public abstract void onCompleted();

    public abstract void onSuccess(T t);

    public abstract void progress(long progress, long total);

    public abstract void onError(Throwable e);

    /** Writes the body to the file, reporting the bytes written so far against the body's length. */
    public void saveFile(ResponseBody body) throws IOException {
        File dir = new File(destFileDir);
        dir.mkdirs();
        long total = body.contentLength();
        long sum = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(dir, destFileName))) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                sum += len;
                long written = sum;
                mainHandler.post(() -> progress(written, total));
            }
        }
    }
}
