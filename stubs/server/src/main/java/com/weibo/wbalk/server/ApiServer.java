// Stands in for the app's API server (Api.APP_DOMAIN and the H5, TLS and upload domains): a small working server on loopback.
package com.weibo.wbalk.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves the app's endpoints from a {@link Store}, driven by the route table routes.txt. Paths under /appapi/ are the
 * Retrofit services' relative paths; the others (storage sign, uploads, uploaded files) are at the root.
 * Every answer is the app's envelope (errno, error, data, pg, pz, total, isbind, user_token, gold).
 */
public final class ApiServer {
    /** One request as received: the test API's log entry. */
    public static final class Request {
        public final String method, path, body, userToken;
        /** Query, form and top-level JSON body values, as text. */
        public final Map<String, String> params;

        Request(String method, String path, Map<String, String> params, String body, String userToken) {
            this.method = method; this.path = path; this.params = params; this.body = body; this.userToken = userToken;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params;
        }
    }

    static final class Route {
        final String method, path, op, col;
        final Map<String, String> opt = new LinkedHashMap<>();

        Route(String[] w) {
            method = w[0]; path = w[1]; op = w[2]; col = w[3];
            for (int i = 4; i < w.length; i++) {
                int eq = w[i].indexOf('=');
                opt.put(eq < 0 ? w[i] : w[i].substring(0, eq), eq < 0 ? "" : w[i].substring(eq + 1));
            }
        }
    }

    private final HttpServer http;
    private final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private final List<Request> log = Collections.synchronizedList(new ArrayList<>());
    final Map<String, Object> tokens = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Ops ops = new Ops(this);

    private ApiServer(int port) throws IOException {
        String table = new String(ApiServer.class.getResourceAsStream("/routes.txt").readAllBytes(), StandardCharsets.UTF_8);
        for (String line : table.split("\n")) {
            if (!line.isBlank() && !line.startsWith("#")) routes.add(new Route(line.trim().split("\\s+")));
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on loopback with an empty store; port 0 takes a free port. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts on loopback with the records of a data-file JSON text ({"collection": [records]}). */
    public static ApiServer start(int port, String dataJson) {
        ApiServer s = start(port);
        s.store.load(dataJson);
        return s;
    }

    /** The sample data file's text (sample-data.json on the class path). */
    public static String sampleData() {
        try (InputStream in = ApiServer.class.getResourceAsStream("/sample-data.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** http://127.0.0.1:port, the value for the app's alk.server setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** The requests received so far, oldest first. */
    public List<Request> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** Signs a phone number in (as a login with its SMS code would) and returns the user token it issued. */
    public String signIn(String phone) {
        return ops.signIn(phone, "");
    }

    /** Keeps a file's bytes at this path (as an upload does): served there and by download/file for a file record with that url. */
    public void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /** The last SMS or e-mail code sent to this phone number or address, or null. */
    public String lastCode(String to) {
        return ops.lastCode(to);
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject in = new JsonObject();
            Map<String, String> params = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), in);
            String body = type.startsWith("multipart/") ? "" : new String(raw, StandardCharsets.UTF_8);
            if (type.contains("json") || body.startsWith("{")) {
                try {
                    JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> in.add(e.getKey(), e.getValue()));
                } catch (RuntimeException notJson) {
                    form(body, in);
                }
            } else if (type.contains("form-urlencoded")) {
                form(body, in);
            }
            in.entrySet().forEach(e -> params.put(e.getKey(), Store.str(e.getValue())));
            String token = ex.getRequestHeaders().getFirst("user-token");
            log.add(new Request(method, path, params, body, token));
            if (method.equals("GET") && path.startsWith("/files/") && files.containsKey(path)) {
                send(ex, 200, files.get(path), "application/octet-stream");
                return;
            }
            String key = path.startsWith("/appapi/") ? path.substring(8) : path;
            Route route = null;
            for (Route r : routes) {
                if (!("|" + r.method + "|").contains("|" + method + "|")) continue;
                if (r.path.equals(key)) route = r;
                else if (r.path.endsWith("{type}") && key.startsWith(r.path.substring(0, r.path.length() - 6))
                        && key.indexOf('/', r.path.length() - 6) < 0) {
                    in.addProperty("type", key.substring(r.path.length() - 6));
                    route = r;
                }
                if (route != null) break;
            }
            Ops.Call c = new Ops.Call(route, in, token, "http://" + ex.getRequestHeaders().getFirst("Host"));
            c.file = type.startsWith("multipart/") ? Ops.part(raw, type) : null;
            if (route == null) c.fail(404, "no such endpoint: " + method + " " + path);
            else ops.run(c);
            if (c.bytes != null) {
                send(ex, 200, c.bytes, c.bytesType);
                return;
            }
            JsonObject env = new JsonObject();
            env.addProperty("errno", c.errno);
            env.addProperty("error", c.error == null ? "" : c.error);
            env.add("data", c.data);
            env.addProperty("pg", c.pg);
            env.addProperty("pz", c.pz);
            env.addProperty("total", c.total);
            env.addProperty("isbind", c.isbind < 0 ? 1 : c.isbind);
            if (c.userToken != null) env.addProperty("user_token", c.userToken);
            if (c.gold != null) env.add("gold", c.gold);
            send(ex, 200, new GsonBuilder().serializeNulls().disableHtmlEscaping().create().toJson(env).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject env = new JsonObject();
            env.addProperty("errno", 500);
            env.addProperty("error", String.valueOf(e));
            send(ex, 500, new Gson().toJson(env).getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    private static void form(String text, JsonObject into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.add(k, new JsonPrimitive(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8)));
        }
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Start command: ApiServer [port (18080)] [data file (the sample data)]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        String data = args.length > 1 ? Files.readString(Paths.get(args[1])) : sampleData();
        ApiServer s = start(port, data);
        System.out.println("API server on " + s.url() + " (set -Dalk.server=" + s.url() + ")");
    }

    static JsonElement tree(Object o) {
        return new Gson().toJsonTree(o);
    }
}
