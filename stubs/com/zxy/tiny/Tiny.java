// Stand-in for Tiny (com.zxy.android:tiny), which no registry serves: compresses images on a background thread
// with Bitmap.compress (scaled down to at most 1280 px a side, JPEG quality lowered until the file fits the
// size asked for), answering on the main thread with the new files or the bitmap.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private static final int MAX_SIDE = 1280;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public Source source(String path) {
        return new Source(new String[]{path});
    }

    public Source source(String[] paths) {
        return new Source(paths);
    }

    public static class FileCompressOptions {
        /** 目标大小，单位 KB；0 为不限 */
        public float size;
    }

    public interface BitmapCallback {
        void callback(boolean isSuccess, Bitmap bitmap, Throwable t);
    }

    public interface FileBatchCallback {
        void callback(boolean isSuccess, String[] outfile, Throwable t);
    }

    public class Source {
        private final String[] paths;
        private FileCompressOptions options = new FileCompressOptions();

        Source(String[] paths) {
            this.paths = paths;
        }

        public Source asBitmap() {
            return this;
        }

        public Source batchAsFile() {
            return this;
        }

        public Source withOptions(FileCompressOptions options) {
            this.options = options;
            return this;
        }

        public void compress(BitmapCallback callback) {
            new Thread(() -> {
                try {
                    byte[] bytes = Tiny.compress(paths[0], options.size);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    main.post(() -> callback.callback(true, bitmap, null));
                } catch (Exception e) {
                    main.post(() -> callback.callback(false, null, e));
                }
            }).start();
        }

        public void batchCompress(FileBatchCallback callback) {
            new Thread(() -> {
                try {
                    String[] out = new String[paths.length];
                    for (int i = 0; i < paths.length; i++) {
                        File file = File.createTempFile("tiny", ".jpg");
                        try (FileOutputStream fos = new FileOutputStream(file)) {
                            fos.write(Tiny.compress(paths[i], options.size));
                        }
                        out[i] = file.getAbsolutePath();
                    }
                    main.post(() -> callback.callback(true, out, null));
                } catch (Exception e) {
                    main.post(() -> callback.callback(false, null, e));
                }
            }).start();
        }
    }

    private static byte[] compress(String path, float sizeKb) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / opts.inSampleSize > MAX_SIDE) opts.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) throw new IOException("cannot decode " + path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (sizeKb > 0 && out.size() > sizeKb * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        return out.toByteArray();
    }
}
