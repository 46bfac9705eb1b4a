/*
 * Checks UnlimitedDiskCache both as the image loader's disk cache and on its own. The first test
 * writes a small PNG, loads it through the ImageLoader singleton that MyApplication.onCreate
 * configured, and expects a byte-identical copy directly under the app's cache directory. The
 * second shows that a save whose progress listener answers false returns false and leaves neither
 * the entry nor a temporary file, while a save with no listener stores every byte.
 */
package cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.belrerix.mcq.application.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnlimitedDiskCacheTest {

    @Test
    public void imageLoaderKeepsALoadedImageInTheCacheDir() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File image = new File(app.getFilesDir(), "promo.png");
        // A 4 by 4 solid bitmap keeps the source file tiny while still being a valid image for the
        // loader to decode.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String uri = "file://" + image.getAbsolutePath();

        // MyApplication.onCreate set up the loader with its disk cache and caching on disk.
        Bitmap loaded = ImageLoader.getInstance().loadImageSync(uri);

        assertNotNull(loaded);
        assertTrue(ImageLoader.getInstance().getDiskCache() instanceof UnlimitedDiskCache);
        File cached = ImageLoader.getInstance().getDiskCache().get(uri);
        // The cached file's parent is the cache directory itself, so entries sit there with no
        // subfolder.
        assertEquals(MyApplication.getAppContext().getCacheDir(), cached.getParentFile());
        // Identical bytes show that the cache holds the downloaded stream unchanged and does not
        // re-encode the decoded bitmap.
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(cached.toPath()));
    }

    @Test
    public void stoppedCopyLeavesNoFileAndNoTmp() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images");
        UnlimitedDiskCache cache = new UnlimitedDiskCache(dir);

        // The listener answers false at its first progress report, which stops the copy, so save
        // must answer false.
        assertFalse(cache.save("http://x/a.png", new ByteArrayInputStream(new byte[100]),
                (current, total) -> false));

        assertFalse(cache.get("http://x/a.png").exists());
        // An empty directory shows that no partial or temporary file was left behind either.
        assertEquals(0, dir.listFiles().length);
        // With a null listener nothing can stop the copy, so all 100 bytes land in the entry.
        assertTrue(cache.save("http://x/a.png", new ByteArrayInputStream(new byte[100]), null));
        assertEquals(100, cache.get("http://x/a.png").length());
    }
}
