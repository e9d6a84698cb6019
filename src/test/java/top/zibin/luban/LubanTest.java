package top.zibin.luban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LubanTest {

    @Test
    public void smallFileKeptBigImageReencodedSmaller() throws Exception {
        File small = File.createTempFile("small", ".jpg");
        Files.write(small.toPath(), new byte[50 * 1024]);
        assertEquals(small, compress(small));

        BufferedImage image = new BufferedImage(2000, 1000, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int y = 0; y < 1000; y++) {
            for (int x = 0; x < 2000; x++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        File big = File.createTempFile("big", ".jpg");
        ImageIO.write(image, "jpg", big);
        File out = compress(big);
        assertNotEquals(big, out);
        assertTrue(out.getName().endsWith(".jpg"));
        assertTrue(out.length() > 0 && out.length() < big.length());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(out.getPath(), options);
        assertTrue(options.outWidth <= 1280);
    }

    private File compress(File file) throws Exception {
        File[] result = new File[1];
        Luban.with(RuntimeEnvironment.getApplication()).load(file.getPath()).ignoreBy(100).setFocusAlpha(false)
                .setCompressListener(new OnCompressListener() {
                    public void onStart() { }
                    public void onSuccess(File f) { result[0] = f; }
                    public void onError(Throwable e) { throw new AssertionError(e); }
                }).launch();
        for (int i = 0; i < 1000 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }
}
