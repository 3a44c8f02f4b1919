/*
 * Static helpers for files on external storage: checking that a file has content, reading free
 * space, building a save path whose directory exists, and appending timestamped log text through
 * SaveDataFile.
 */
package com.evsatro.util;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    /**
     * 判断文件是否存在
     * @param    filePath    文件路径
     * @return 存在:true    不存在:false
     */
    static public boolean isFileExists(String filePath) {
        File file = new File(filePath);
        Log.d("is file exists:"+filePath+":"+file.exists()+"space"+file.length(),"");
        // File.length is 0 for a missing file, so an existing but empty file also counts as
        // absent.
        boolean isExists = (file.length() > 0) ? true : false;
        Log.d("is file exists:"+filePath+":"+file.exists()+" space"+file.length(),"");
        return isExists;
    }

    /**
     * 获取Sd卡的剩余空间
     */
    static public long getSDFreeSize() {
        File sdcard_file = Environment.getExternalStorageDirectory();
        StatFs sf = new StatFs(sdcard_file.getPath());
        // 取得SDCard文件每一个块的大小
        long blockSize = sf.getBlockSize();
        // 获取模卡上可用的数据块,返回可用的空间
        long freeBlocks = sf.getAvailableBlocks();
        // Gives free space in bytes as available blocks times block size, e.g. 1000 blocks of 4096
        // bytes give 4096000.
        return freeBlocks * blockSize;
    }

    static public String getSaveFileFullPath(String path, String file){
        String fullPath = path + "/" + file;
        File dir=new File(path);
        // Creates any missing parent directories, so a later write can open a file at the returned
        // path.
        if(!dir.exists()) dir.mkdirs();
        return fullPath;
    }

    static public void saveLog(String text){
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String path = Environment.getExternalStorageDirectory().getPath() + "/"+ Global.resorceSaveSegmentPath ;
            Log.d("path rnu:"+path,"");
            SaveDataFile file = new SaveDataFile(path,"log");
            String head = "time:"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
            // The timestamp line goes after the text, not before it.
            text = text + "\n" + head;
            file.openFile(true);
            file.saveDataToFile(text);
            file.closeFile();
        }
    }
}
