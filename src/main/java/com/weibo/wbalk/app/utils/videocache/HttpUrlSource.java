package com.weibo.wbalk.app.utils.videocache;

import com.weibo.wbalk.app.utils.videocache.headers.HeaderInjector;
import com.weibo.wbalk.app.utils.videocache.sourcestorage.SourceInfoStorage;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * A remote file read over HTTP from a given offset (a Range request). What the response tells of
 * the file's length and type is kept in the storage for later requests of the same url.
 */
class HttpUrlSource implements Source {

    private final String url;
    private final SourceInfoStorage sourceInfoStorage;
    private final HeaderInjector headerInjector;
    private SourceInfo sourceInfo;
    private HttpURLConnection connection;
    private InputStream input;

    HttpUrlSource(String url, SourceInfoStorage sourceInfoStorage, HeaderInjector headerInjector) {
        this.url = url;
        this.sourceInfoStorage = sourceInfoStorage;
        this.headerInjector = headerInjector;
        SourceInfo stored = sourceInfoStorage.get(url);
        this.sourceInfo = stored != null ? stored : new SourceInfo(url, -1, null);
    }

    /**
     * Total length of the file, known once it has been opened (or from an earlier request); -1
     * while unknown.
     */
    @Override
    public long length() {
        return sourceInfo.length;
    }

    @Override
    public void open(long offset) throws ProxyCacheException {
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            for (Map.Entry<String, String> header : headerInjector.addHeaders(url).entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = connection.getResponseCode();
            // Throws on an error status, before the error body's length and type could be kept.
            input = new BufferedInputStream(connection.getInputStream());
            long contentLength = connection.getContentLengthLong();
            boolean partial = code == HttpURLConnection.HTTP_PARTIAL;
            long length = contentLength < 0 ? sourceInfo.length : partial ? offset + contentLength : contentLength;
            sourceInfo = new SourceInfo(url, length, connection.getContentType());
            sourceInfoStorage.put(url, sourceInfo);
            // A server that ignores Range sends the whole file; its head is dropped here.
            if (offset > 0 && !partial) {
                long remaining = offset;
                long skipped;
                while (remaining > 0 && (skipped = input.skip(remaining)) > 0) {
                    remaining -= skipped;
                }
            }
        } catch (IOException e) {
            throw new ProxyCacheException("Error opening connection for " + url + " with offset " + offset, e);
        }
    }

    @Override
    public int read(byte[] buffer) throws ProxyCacheException {
        if (input == null) {
            throw new ProxyCacheException("Error reading data from " + url + ": connection is absent");
        }
        try {
            return input.read(buffer);
        } catch (IOException e) {
            throw new ProxyCacheException("Error reading data from " + url, e);
        }
    }

    @Override
    public void close() {
        if (connection != null) {
            connection.disconnect();
        }
    }

    String getMime() {
        return sourceInfo.mime;
    }
}
