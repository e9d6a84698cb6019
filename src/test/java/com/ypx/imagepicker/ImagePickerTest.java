package com.ypx.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImagePickerTest {

    @Test
    public void pickReturnsNewestMatchingFile() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File old = touch(new File(pictures, "old.jpg"), 1000);
        File newest = touch(new File(pictures, "sub/new.png"), 3000);
        touch(new File(pictures, "newer.txt"), 5000);
        touch(new File(pictures, "clip.mp4"), 4000);

        List<ImageItem> got = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePicker.withMulti(null).setMaxCount(1).mimeTypes(MimeType.ofImage())
                .pick(activity, got::addAll);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        assertEquals(newest.getAbsolutePath(), got.get(0).getPath());

        got.clear();
        ImagePicker.withMulti(null).setMaxCount(9).pick(activity, got::addAll);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, got.size());
        assertEquals(old.getAbsolutePath(), got.get(1).getPath());
    }

    private static File touch(File file, long time) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(1);
        }
        file.setLastModified(time);
        return file;
    }
}
