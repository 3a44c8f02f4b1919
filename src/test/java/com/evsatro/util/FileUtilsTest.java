/*
 * Calls FileUtils.saveLog twice with external storage marked mounted and reads back the log file
 * under the storage directory.
 */
package com.evsatro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Test
    public void saveLogAppendsEachEntryWithItsTime() throws Exception {
        // The log goes under external storage, so the shadow state is set to mounted before
        // writing.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FileUtils.saveLog("first");
        FileUtils.saveLog("second");

        File log = new File(Environment.getExternalStorageDirectory(), Global.resorceSaveSegmentPath + "/log");
        assertTrue(FileUtils.isFileExists(log.getPath()));
        List<String> lines = Files.readAllLines(log.toPath());
        // Each saveLog call adds two lines, the entry and then a line starting "time:", so two
        // calls give 4.
        assertEquals(4, lines.size());
        assertEquals("first", lines.get(0));
        assertTrue(lines.get(1).startsWith("time:"));
        assertEquals("second", lines.get(2));
    }
}
