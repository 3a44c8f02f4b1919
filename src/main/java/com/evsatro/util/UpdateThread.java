/*
 * Downloads one file on a background thread and reports to a UI Handler by message code: 2010 when
 * free storage is below the announced length, 2014 with a percent in arg1 for progress, then 2008
 * with the saved path in obj on success or 2009 on failure. The handler, URL and relative save
 * segment are fixed at construction, and starting the thread is the only entry point.
 */
package com.evsatro.util;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class UpdateThread extends Thread {

    private Handler uiHandler;

    //下载保存文件的相对路径
    private String downloadSavePathSegment;

    //下载地址
    private String downloadUrl;

    public UpdateThread(Handler handler, String url, String path) {
        this.uiHandler = handler;
        this.downloadUrl = url;
        this.downloadSavePathSegment = path;
    }

    @Override
    public void run() {
        downloadUpdate();
    }

    /**
     * 下载更新
     */
    private void downloadUpdate() {

        // Set only after the copy loop ends and both streams close; any exception leaves it false.
        boolean downloadSuccess = false;
        String saveFileFullPath = null;

        try {
            URL url = new URL(downloadUrl);
            URLConnection conn = url.openConnection();
            // -1 means no length was given, which skips both the space check and the per-chunk
            // progress.
            int fileSize = conn.getContentLength();
            //判断存储空间是否足够
            if (fileSize != -1 && FileUtils.getSDFreeSize() < fileSize) {
                //存储空间不足
                uiHandler.sendEmptyMessage(2010);
                // Returning here skips the closing messages, so 2010 is all the handler gets in
                // this case.
                return;
            } else {
                float downloadPosition = 0;
                //获取文件名称
                String fileName = conn.getURL().getFile();
                // Keeps only the last path segment, e.g. "/files/app.apk" gives "app.apk".
                fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
                //转译
                fileName = Uri.decode(fileName);
                //文件全路径
                saveFileFullPath = FileUtils.getSaveFileFullPath(downloadSavePathSegment, fileName);
                //下载
                InputStream is = conn.getInputStream();
                int len = 0;
                byte[] buf = new byte[1024];
                OutputStream os = new FileOutputStream(saveFileFullPath);
                while ((len = is.read(buf)) != -1) {
                    os.write(buf, 0, len);
                    downloadPosition = downloadPosition + len;
                    if (fileSize != -1) {
                        // downloadPosition is a float, so this is real division: 1024 of 2048
                        // bytes gives 50, while 10 of 2048 truncates to 0 and nothing is sent.
                        int percent = (int) ((downloadPosition / fileSize) * 100);
                        if (percent > 0) {
                            //发送进度
                            Message msg = Message.obtain();
                            msg.what = 2014;
                            msg.arg1 = percent;
                            uiHandler.sendMessage(msg);
                        }
                    }
                }
                os.close();
                is.close();

                downloadSuccess = true;
            }
        } catch (Exception e) {
        }
        //发送进度
        Message msg = Message.obtain();
        msg.what = 2014;
        msg.arg1 = 100;
        uiHandler.sendMessage(msg);
        //发送下载结束
        if (downloadSuccess) {
            Message msg1 = Message.obtain();
            msg1.what = 2008;
            msg1.obj = saveFileFullPath;
            uiHandler.sendMessage(msg1);
        } else {
            //下载失败
            uiHandler.sendEmptyMessage(2009);
        }
    }
}
