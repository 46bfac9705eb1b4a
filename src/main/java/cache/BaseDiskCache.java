package cache;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class BaseDiskCache implements DiskCache {
    /**
     * Default bitmap compression format
     */
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
    /**
     * PNG is lossless, so Bitmap.compress ignores this quality value unless compressFormat is
     * changed.
     */
    protected static final int DEFAULT_COMPRESS_QUALITY = 100;
    protected static final int DEFAULT_BUFFER_SIZE = 32 * 1024; // 32 Kb

    protected final File cacheDir;
    protected final File reserveCacheDir;
    protected final FileNameGenerator fileNameGenerator;

    protected int bufferSize = DEFAULT_BUFFER_SIZE;

    protected Bitmap.CompressFormat compressFormat = DEFAULT_COMPRESS_FORMAT;
    protected int compressQuality = DEFAULT_COMPRESS_QUALITY;

    /**
     * @param cacheDir Directory for file caching (<b>must be not null</b>).
     */
    public BaseDiskCache(File cacheDir) {
        this(cacheDir, null);
    }

    /**
     * @param cacheDir        Directory for file caching (<b>must be not null</b>).
     * @param reserveCacheDir null-ok; Reserve directory for file caching. It's used when the primary directory isn't available.
     */
    public BaseDiskCache(File cacheDir, File reserveCacheDir) {
        this(cacheDir, reserveCacheDir, DefaultConfigurationFactory.createFileNameGenerator());
    }

    /**
     * @param cacheDir          Directory for file caching (<b>must be not null</b>).
     * @param reserveCacheDir   null-ok; Reserve directory for file caching. It's used when the primary directory isn't available.
     * @param fileNameGenerator Name generator for cached files (<b>must be not null</b>).
     */
    public BaseDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
        if (cacheDir == null) {
            throw new IllegalArgumentException("cacheDir argument must be not null");
        }
        if (fileNameGenerator == null) {
            throw new IllegalArgumentException("fileNameGenerator argument must be not null");
        }

        this.cacheDir = cacheDir;
        this.reserveCacheDir = reserveCacheDir;
        this.fileNameGenerator = fileNameGenerator;
    }


    @Override
    public File getDirectory() {
        return cacheDir;
    }

    @Override
    public File get(String imageUri) {
        return buildFile(imageUri);
    }

    @Override
    public boolean save(String imageUri, InputStream imageStream, IoUtils.CopyListener listener)
            throws IOException {
        // The data goes to a ".tmp" sibling first and is renamed only on success, so the final
        // name never holds a partial file.
        File file = buildFile(imageUri);
        File tmpFile = new File(file.getAbsolutePath() + ".tmp");

        boolean loaded = false;
        try {
            BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), bufferSize);
            try {
                loaded = IoUtils.copyStream(imageStream, os, listener, bufferSize);
            } finally {
                // Closed before the rename below so buffered bytes reach the file first.
                IoUtils.closeSilently(os);
            }
        } finally {
            // A failed rename counts as a failed save, and the temporary file is then removed.
            if (loaded && !tmpFile.renameTo(file)) {
                loaded = false;
            }

            if (!loaded) {
                tmpFile.delete();
            }
        }

        return loaded;
    }

    /**
     * Saves the bitmap with the same tmp-then-rename rule as the stream save. If the tmp file cannot be opened,
     * FileNotFoundException leaves before the bitmap is recycled.
     */
    @Override
    public boolean save(String imageUri, Bitmap bitmap) throws FileNotFoundException {
        File imageFile = buildFile(imageUri);
        File tmpFile = new File(imageFile.getAbsolutePath() + ".tmp");

        BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), bufferSize);
        boolean savedSuccessfully = false;
        try {
            savedSuccessfully = bitmap.compress(compressFormat, compressQuality, os);
        } finally {
            IoUtils.closeSilently(os);

            if (savedSuccessfully && !tmpFile.renameTo(imageFile)) {
                savedSuccessfully = false;
            }

            if (!savedSuccessfully) {
                tmpFile.delete();
            }
        }

        // Recycled whether or not saving succeeded; the caller must not draw it afterwards.
        bitmap.recycle();

        return savedSuccessfully;
    }

    @Override
    public boolean remove(String imageUri) {
        return buildFile(imageUri).delete();
    }

    @Override
    public void close() {
        // Nothing is held open between calls.
    }

    @Override
    public void clear() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    /**
     * Falls back to reserveCacheDir only when cacheDir is missing and cannot be created. If the
     * reserve is null or also unusable, the path still points into cacheDir.
     */
    protected File buildFile(String imageUri) {
        String fileName = fileNameGenerator.generate(imageUri);
        File dir = cacheDir;
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            if (reserveCacheDir != null && (reserveCacheDir.exists() || reserveCacheDir.mkdirs())) {
                dir = reserveCacheDir;
            }
        }
        return new File(dir, fileName);
    }
}
