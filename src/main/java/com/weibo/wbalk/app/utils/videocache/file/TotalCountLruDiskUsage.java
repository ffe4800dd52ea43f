package com.weibo.wbalk.app.utils.videocache.file;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Keeps at most maxCount files in the cache folder. touch marks a file as just used; the files
 * used longest ago are deleted beyond the limit.
 */
public class TotalCountLruDiskUsage implements DiskUsage {

    private final int maxCount;

    public TotalCountLruDiskUsage(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public synchronized void touch(File file) {
        file.setLastModified(System.currentTimeMillis());
        File[] files = file.getParentFile().listFiles(File::isFile);
        if (files == null || files.length <= maxCount) {
            return;
        }
        List<File> byAge = new ArrayList<>(Arrays.asList(files));
        Collections.sort(byAge, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (int i = 0; i < byAge.size() - maxCount; i++) {
            byAge.get(i).delete();
        }
    }
}
