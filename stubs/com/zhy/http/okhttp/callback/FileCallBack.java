// Replacement for okhttputils (com.zhy:okhttputils), which no registry serves: writes the body to dir/name,
// reporting the progress on the main thread, and hands on the file.
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        final long total = response.body().contentLength();
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        byte[] buf = new byte[8192];
        long sum = 0;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                sum += len;
                // With an unknown length (total -1) progress stays 0 here, while the library
                // reports sum divided by total regardless.
                final float progress = total > 0 ? sum * 1f / total : 0f;
                OkHttpUtils.getInstance().getMainHandler().post(() -> inProgress(progress, total, id));
            }
        }
        return file;
    }
}
