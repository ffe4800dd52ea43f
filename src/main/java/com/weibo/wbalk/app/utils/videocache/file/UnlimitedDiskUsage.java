/*
 * DiskUsage policy whose touch does nothing, so files are neither tracked nor trimmed by it.
 */
package com.weibo.wbalk.app.utils.videocache.file;

import java.io.File;
import java.io.IOException;

public class UnlimitedDiskUsage implements DiskUsage {

    @Override
    public void touch(File file) throws IOException {
        //do nothing
    }
}
