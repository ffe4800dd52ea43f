/*
 * Hook that receives a cache file so a disk-usage policy can record its use.
 */
package com.weibo.wbalk.app.utils.videocache.file;

import java.io.File;
import java.io.IOException;

public interface DiskUsage {
    void touch(File file) throws IOException;
}
