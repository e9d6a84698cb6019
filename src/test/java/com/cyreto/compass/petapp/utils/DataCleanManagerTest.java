/*
 * Checks DataCleanManager against real files: the total cache size covers both the internal and
 * the external cache directory. Clearing must empty them while keeping the internal directory
 * itself.
 */
package com.cyreto.compass.petapp.utils;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataCleanManagerTest {

    /**
     * Creates any missing parent directories, then writes the given number of zero bytes.
     */
    private static void write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void sizeCountsBothCacheDirsAndClearEmptiesThem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        write(new File(context.getCacheDir(), "img/a.jpg"), 1024 * 1024);
        write(new File(context.getExternalCacheDir(), "b.tmp"), 210 * 1024);

        // 1 MiB plus 210 KiB is 1,263,616 bytes, about 1.205 MB, shown as 1.2MB. Both directories
        // must be counted, and the size is formatted to one decimal.
        assertEquals("1.2MB", DataCleanManager.getTotalCacheSize(context));

        DataCleanManager.clearAllCache(context);
        assertEquals("0.0MB", DataCleanManager.getTotalCacheSize(context));
        // Clearing removes the contents, but the internal cache directory itself must still exist.
        assertTrue(context.getCacheDir().isDirectory());
    }
}
