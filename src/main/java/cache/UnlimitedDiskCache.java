/*
 * Disk cache with no size or age limit; every behaviour, including the tmp-then-rename save, comes
 * unchanged from the base class.
 */
package cache;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.io.File;

public class UnlimitedDiskCache extends BaseDiskCache {

    public UnlimitedDiskCache(File cacheDir) {
        super(cacheDir);
    }

    public UnlimitedDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
    }

}
