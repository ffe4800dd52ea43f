/*
 * Runs a loopback HTTP proxy that lets a media player fetch remote files through a disk cache. The
 * constructor binds a server socket to a free port and starts a daemon thread that accepts
 * connections and hands each one to a pool of eight worker threads. Each worker parses the
 * request. It then answers from the finished cache file if one exists, or streams the remote file
 * through HttpUrlSource. A response that starts at byte 0 is also copied into a part file, which
 * is renamed into place only when complete. The in-memory storage shares learned lengths and mime
 * types across requests, and the disk usage policy is touched whenever a cache file is served or
 * completed.
 */
package com.weibo.wbalk.app.utils.videocache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.weibo.wbalk.app.utils.videocache.file.DiskUsage;
import com.weibo.wbalk.app.utils.videocache.file.FileNameGenerator;
import com.weibo.wbalk.app.utils.videocache.file.Md5FileNameGenerator;
import com.weibo.wbalk.app.utils.videocache.file.TotalCountLruDiskUsage;
import com.weibo.wbalk.app.utils.videocache.file.UnlimitedDiskUsage;
import com.weibo.wbalk.app.utils.videocache.headers.HeaderInjector;
import com.weibo.wbalk.app.utils.videocache.sourcestorage.MemorySourceInfoStorage;
import com.weibo.wbalk.app.utils.videocache.sourcestorage.SourceInfoStorage;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * A small HTTP proxy on the loopback interface that caches remote media files. The player is given
 * a proxy URL; the proxy streams the remote file to it and, when the response starts at byte 0,
 * into the cache as well. Once a file is wholly cached, later requests for it (from any offset)
 * are served from disk.
 */
public class HttpProxyCacheServer {

    /**
     * Both the socket binding and the URLs handed out use this literal loopback address, so the
     * proxy is reachable only from the device itself.
     */
    private static final String PROXY_HOST = "127.0.0.1";
    /**
     * Matches a header line such as "Range: bytes=1024-" in any letter case and captures the start
     * offset; an end offset after the dash is not read, so the response always runs to the end of
     * the file.
     */
    private static final Pattern RANGE_HEADER = Pattern.compile("^range:\\s*bytes=(\\d+)-", Pattern.CASE_INSENSITIVE);

    private final File cacheRoot;
    private final File downloadingRoot;
    private final FileNameGenerator fileNameGenerator;
    private final DiskUsage diskUsage;
    /**
     * Shared by all requests, so a length and mime type learned from the remote server can be
     * reused, for example for the Content-Type when serving from cache.
     */
    private final SourceInfoStorage sourceInfoStorage = new MemorySourceInfoStorage();
    /**
     * Adds no extra request headers to the remote fetch.
     */
    private final HeaderInjector headerInjector = url -> Collections.emptyMap();
    /**
     * At most eight requests are processed at once; further accepted sockets wait in the pool's
     * queue.
     */
    private final ExecutorService socketProcessor = Executors.newFixedThreadPool(8);
    private final ServerSocket serverSocket;
    private final int port;

    private HttpProxyCacheServer(Builder builder) {
        cacheRoot = builder.cacheRoot;
        // Part files are written here during a download, so an incomplete file never sits under
        // the cache file name that isCached and processSocket check.
        downloadingRoot = new File(cacheRoot, "downloading");
        downloadingRoot.mkdirs();
        fileNameGenerator = builder.fileNameGenerator;
        diskUsage = builder.diskUsage;
        try {
            // Port 0 lets the system pick a free port, and 8 is the requested backlog of pending
            // connections; a failure to bind makes construction fail with IllegalStateException.
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName(PROXY_HOST));
        } catch (IOException e) {
            throw new IllegalStateException("Error starting the video cache proxy", e);
        }
        // Every URL built by getProxyUrl points at this port.
        port = serverSocket.getLocalPort();
        Thread acceptor = new Thread(this::waitForRequests, "video-cache-proxy");
        // A daemon thread, so the accept loop does not keep the process from exiting.
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /**
     * The loopback URL that plays url through the cache. With allowCachedFileUri, a wholly cached
     * file is given as its file URI instead.
     */
    public String getProxyUrl(String url, boolean allowCachedFileUri) {
        // Falls back to the proxy URL when the file is absent or still downloading, since only a
        // finished file exists under the cache name.
        if (allowCachedFileUri && isCached(url)) {
            return Uri.fromFile(getCacheFile(url)).toString();
        }
        return "http://" + PROXY_HOST + ":" + port + "/" + ProxyCacheUtils.encode(url);
    }

    /**
     * Whether url is wholly in the cache; an empty url never is.
     */
    public boolean isCached(String url) {
        return !TextUtils.isEmpty(url) && getCacheFile(url).exists();
    }

    private File getCacheFile(String url) {
        // The name comes from the configured generator, so lookups and downloads for one url meet
        // at one path under the cache root.
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    private void waitForRequests() {
        try {
            // The loop ends when accept throws, for example once the server socket is closed.
            while (!Thread.currentThread().isInterrupted()) {
                Socket socket = serverSocket.accept();
                // Accepting stays on this one thread; each socket is processed on a pool thread,
                // so a slow download does not hold up new connections.
                socketProcessor.submit(() -> processSocket(socket));
            }
        } catch (IOException e) {
            Timber.e(e, "video cache proxy stopped");
        }
    }

    /**
     * Reads "GET /<encoded url> HTTP/1.1" and an optional "Range: bytes=N-" header, then answers
     * from the cache file or from the remote file.
     */
    private void processSocket(Socket socket) {
        // try-with-resources closes the client socket on every outcome, which together with the
        // Connection: close header ends each response.
        try (Socket client = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8"));
            String requestLine = reader.readLine();
            // A connection closed before sending a request line is dropped without a response.
            if (requestLine == null) {
                return;
            }
            long offset = 0;
            String line;
            // Headers are read up to the blank line that ends them, or to end of stream, where
            // readLine gives null and isEmpty is true; if several Range lines come, the last one
            // wins.
            while (!TextUtils.isEmpty(line = reader.readLine())) {
                Matcher matcher = RANGE_HEADER.matcher(line);
                if (matcher.find()) {
                    offset = Long.parseLong(matcher.group(1));
                }
            }
            // From "GET /<encoded> HTTP/1.1" the second token, minus its leading slash, is decoded
            // back to the remote url; a malformed request line throws a RuntimeException that the
            // catch below logs.
            String url = ProxyCacheUtils.decode(requestLine.split(" ")[1].substring(1));
            OutputStream out = new BufferedOutputStream(client.getOutputStream());
            File cacheFile = getCacheFile(url);
            // Only a finished download exists under the cache name, so an existing file can serve
            // any offset.
            if (cacheFile.exists()) {
                serveCacheFile(url, cacheFile, offset, out);
            } else {
                serveSource(url, cacheFile, offset, out);
            }
            out.flush();
        } catch (IOException | ProxyCacheException | RuntimeException e) {
            Timber.e(e, "video cache proxy request failed");
        }
    }

    private void serveCacheFile(String url, File cacheFile, long offset, OutputStream out) throws IOException {
        // Marks the file as just used before the policy may delete older files.
        diskUsage.touch(cacheFile);
        SourceInfo info = sourceInfoStorage.get(url);
        // Prefers the mime type learned from the remote server in this process; otherwise guesses
        // from the cache file name's extension, which may give null and then no Content-Type
        // header.
        String mime = info != null ? info.mime : MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(cacheFile.getName()));
        writeResponseHeaders(out, offset, cacheFile.length(), mime);
        try (RandomAccessFile in = new RandomAccessFile(cacheFile, "r")) {
            // Seeking past the end makes read return -1 at once, so the body is empty.
            in.seek(offset);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * Streams the remote file from offset to the client. From offset 0 it is also written to a
     * file under downloading/, which becomes the cache file only when every byte has arrived.
     */
    private void serveSource(String url, File cacheFile, long offset, OutputStream out)
            throws IOException, ProxyCacheException {
        // A new source for each request; it starts from the length and mime already stored for
        // this url.
        HttpUrlSource source = new HttpUrlSource(url, sourceInfoStorage, headerInjector);
        File partFile = null;
        boolean cached = false;
        try {
            source.open(offset);
            // Only a response from byte 0 can yield a whole file, so a ranged request streams
            // without caching; createTempFile gives each concurrent download of the same url its
            // own part file.
            partFile = offset == 0 ? File.createTempFile(cacheFile.getName(), ".download", downloadingRoot) : null;
            try (OutputStream cache = partFile != null ? new FileOutputStream(partFile) : null) {
                // Read after open, so this is the total file length from this response or an
                // earlier one, or -1 when unknown.
                long length = source.length();
                writeResponseHeaders(out, offset, length, source.getMime());
                byte[] buffer = new byte[8192];
                long received = 0;
                int read;
                while ((read = source.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    if (cache != null) {
                        cache.write(buffer, 0, read);
                    }
                    received += read;
                }
                // A download counts as complete when every announced byte arrived, or when the
                // length is unknown and the stream ended without error. Example: length 1000 with
                // 1000 received keeps it. If the client disconnects mid-stream, out.write throws
                // and this line is never reached.
                cached = cache != null && (length < 0 || received == length);
            }
        } finally {
            // Runs on every path, including exceptions from the client or source, so the
            // connection is closed and an unfinished part file removed.
            source.close();
            if (partFile != null) {
                // If the rename fails, the download is treated as not cached and its part file
                // deleted.
                cached = cached && partFile.renameTo(cacheFile);
                if (!cached) {
                    partFile.delete();
                }
            }
        }
        if (cached) {
            // Touched only after the rename, so the policy sees the new file and may trim the
            // oldest others.
            diskUsage.touch(cacheFile);
        }
    }

    private void writeResponseHeaders(OutputStream out, long offset, long length, String mime) throws IOException {
        // A nonzero offset answers 206 with a Content-Range; offset 0 answers 200.
        StringBuilder headers = new StringBuilder(offset > 0 ? "HTTP/1.1 206 PARTIAL CONTENT\r\n" : "HTTP/1.1 200 OK\r\n");
        headers.append("Accept-Ranges: bytes\r\n");
        if (length >= 0) {
            // Example: length 1000 and offset 400 give Content-Length 600 and Content-Range bytes
            // 400-999/1000; with length -1 neither header is sent.
            headers.append("Content-Length: ").append(length - offset).append("\r\n");
            if (offset > 0) {
                headers.append("Content-Range: bytes ").append(offset).append('-').append(length - 1)
                        .append('/').append(length).append("\r\n");
            }
        }
        if (!TextUtils.isEmpty(mime)) {
            headers.append("Content-Type: ").append(mime).append("\r\n");
        }
        // One response per connection, matching the socket close in processSocket.
        headers.append("Connection: close\r\n\r\n");
        out.write(headers.toString().getBytes("UTF-8"));
    }

    public static final class Builder {

        private final File cacheRoot;
        private FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
        private DiskUsage diskUsage = new UnlimitedDiskUsage();

        public Builder(Context context) {
            // Uses the app's external cache directory when there is one, otherwise the internal
            // one.
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            cacheRoot = new File(base, "video-cache");
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        /**
         * Keeps at most count files, dropping those used longest ago.
         */
        public Builder maxCacheFilesCount(int count) {
            // Replaces the default UnlimitedDiskUsage; the policy runs each time a cache file is
            // touched.
            this.diskUsage = new TotalCountLruDiskUsage(count);
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
