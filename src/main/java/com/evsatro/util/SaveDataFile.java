/*
 * Writes text lines to a file whose path FileUtils builds from a directory and a file name.
 * Callers open it with openFile, choosing append or overwrite, then call saveDataToFile per line,
 * and finish with closeFile, which allows a later reopen.
 */
package com.evsatro.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class SaveDataFile {
    
    private FileWriter filerWriter;
    private BufferedWriter bufWriter;
    private boolean isOpenFile = false;
    private String fileFullPath = null;

    public SaveDataFile(String dirPath, String filename) {
        this.fileFullPath = FileUtils.getSaveFileFullPath(dirPath, filename);
    }

    public void openFile(boolean isAppend) {
        if (!isOpenFile) {
            try {
                File file = new File(fileFullPath);
                // The directory must already exist; otherwise createNewFile throws and both
                // writers stay null.
                if (!file.exists()) {
                    file.createNewFile();
                }
                filerWriter = new FileWriter(file.getAbsoluteFile(), isAppend);
                bufWriter = new BufferedWriter(filerWriter);
            } catch (Exception e) {
            }
            isOpenFile = true;
        }
    }
    
    public void saveDataToFile(String data) {
        // Writes are skipped while no writer exists, that is before a successful open or after
        // close. Each line is flushed at once, so it reaches the file even without closeFile.
        if(bufWriter == null) {
            return;
        }
        try {
            bufWriter.write(data);
            bufWriter.newLine();
            bufWriter.flush();
        } catch (Exception e) {
        }
    }
    public void closeFile() {
        isOpenFile = false;
        try {
            if (bufWriter!= null) {
                bufWriter.close( );
                bufWriter = null;
            }
            if (filerWriter != null) {
                filerWriter.close();
                filerWriter = null;
            }
        }
        catch (Exception e) {
        }
    }
    
    public String getFullPath() {
        return fileFullPath;
    }
}
