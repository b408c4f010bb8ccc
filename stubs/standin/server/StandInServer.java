/*
 * STAND-IN for the app's own server (the API of unnamed.WallpaperService2 behind
 * com.jallenia.wallpaper.net.ApiClient) and for the tools' second API
 * (com.ralterix.android.tools.network). Neither server can be had here. This is a small HTTP
 * server on the JDK's com.sun.net.httpserver that answers every path of those interfaces from its
 * data files (stubs/server-data), keeps tourist users, their tokens, favourites, feedback, ip
 * reports and uploads in memory, and serves its own placeholder images (solid PNGs made here),
 * video (server-data/video.mp4) and audio (silent WAV made here).
 *
 * In-process: StandInServer.start(0) returns the base URL ("http://localhost:<port>/");
 * from a shell: java -cp target/classes standin.server.StandInServer [port] (default 8866, the app's
 * default api.baseUrl).
 * The data directory is the system property standin.data (default stubs/server-data).
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Reads catalog.json and tools.json from the data directory, indexes their classes and items by
 * id, loads video.mp4, and then hands itself to Routes.register to fill the route table. start
 * stops any earlier instance, binds to the loopback address and sends every request to serve on
 * daemon threads. In serve, a non-GET under oss/ stores its body and answers with the file's URL,
 * while a GET for a generated PNG, the video, the silent WAV or an upload is answered raw. Any
 * other path is looked up in routes, with fields taken from the query and then the JSON or form
 * body, which wins on the same key, and the token taken from the header or else from the token
 * field. A route's result, or its Failure, is wrapped in a code/msg/data envelope with HTTP 200;
 * an unknown path gets 404 and any other RuntimeException gets 500.
 */
public final class StandInServer {
    private static HttpServer http;

    /** The content tables, the tools' answers and the video file, read from the data directory. */
    final List<Map<String, Object>> classes;
    final List<Map<String, Object>> items;
    final Map<String, Object> tools;
    final byte[] video;
    final Map<Long, Map<String, Object>> classById = new HashMap<>();
    final Map<Long, Map<String, Object>> itemById = new HashMap<>();

    /** State kept while the server runs. */
    final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    final Map<String, Set<String>> collects = new ConcurrentHashMap<>();
    final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();
    final List<Map<String, String>> ipReports = new CopyOnWriteArrayList<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    final Map<String, Function<Req, Object>> routes = new HashMap<>();

    @SuppressWarnings("unchecked")
    StandInServer(Path dir) throws IOException {
        Map<String, Object> catalog = (Map<String, Object>) Json.parse(
                new String(Files.readAllBytes(dir.resolve("catalog.json")), StandardCharsets.UTF_8));
        classes = (List<Map<String, Object>>) catalog.get("classes");
        items = (List<Map<String, Object>>) catalog.get("items");
        tools = (Map<String, Object>) Json.parse(
                new String(Files.readAllBytes(dir.resolve("tools.json")), StandardCharsets.UTF_8));
        video = Files.readAllBytes(dir.resolve("video.mp4"));
        for (Map<String, Object> c : classes) classById.put(num(c.get("id")), c);
        for (Map<String, Object> it : items) itemById.put(num(it.get("id")), it);
        Routes.register(this);
    }

    /** Starts the stand-in on the port (0: any free one) and returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        stop();
        StandInServer s = new StandInServer(Paths.get(System.getProperty("standin.data", "stubs/server-data")));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", s::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("stand-in server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8866));
    }

    /** A failed request: answered with this code and message instead of data. */
    static final class Failure extends RuntimeException {
        final String code;

        Failure(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its form fields (query, form body or JSON body), its base URL and token. */
    final class Req {
        final Map<String, String> p;
        final String base;
        final String token;
        final String remote;

        Req(Map<String, String> p, String base, String token, String remote) {
            this.p = p;
            this.base = base;
            this.token = token;
            this.remote = remote;
        }

        String s(String k, String d) {
            String v = p.get(k);
            return v == null || v.trim().isEmpty() ? d : v.trim();
        }

        int i(String k, int d) {
            String v = s(k, null);
            try {
                return v == null ? d : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Failure("400", "参数错误: " + k);
            }
        }

        Set<Long> ids(String k) {
            Set<Long> out = new LinkedHashSet<>();
            for (String v : s(k, "").split(",")) {
                if (v.trim().isEmpty()) continue;
                try {
                    out.add(Long.parseLong(v.trim()));
                } catch (NumberFormatException e) {
                    throw new Failure("400", "参数错误: " + k);
                }
            }
            return out;
        }

        /** The user of the request's token; fails with 401 when there is none or it is unknown. */
        Map<String, Object> user() {
            Map<String, Object> u = token == null ? null : users.get(token);
            if (u == null) throw new Failure("401", "请先登录");
            return u;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String method = ex.getRequestMethod();
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("oss/") && !method.equals("GET")) {
                uploads.put(path, body);
                send(ex, 200, "application/json", json("200", "success", Map.of("url", base + path)));
                return;
            }
            if (method.equals("GET") && serveFile(ex, path)) return;
            Function<Req, Object> route = routes.get(path);
            if (route == null) {
                send(ex, 404, "application/json", json("404", "没有这个接口: " + path, null));
                return;
            }
            Map<String, String> p = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.contains("json") && !text.isBlank()) {
                ((Map<?, ?>) Json.parse(text)).forEach((k, v) -> p.put(String.valueOf(k), String.valueOf(v)));
            } else {
                form(text, p);
            }
            String token = ex.getRequestHeaders().getFirst("token");
            if (token == null || token.isEmpty()) token = p.get("token");
            Req r = new Req(p, base, token, ex.getRemoteAddress().getAddress().getHostAddress());
            // the tools' API answers its code as a number, the app's as a string
            boolean numeric = path.startsWith("tools/") && !path.equals("tools/charConvert");
            String answer;
            try {
                answer = json(numeric ? (Object) 200 : "200", "success", route.apply(r));
            } catch (Failure f) {
                answer = json(numeric ? (Object) Integer.valueOf(f.code) : f.code, f.getMessage(), null);
            }
            send(ex, 200, "application/json", answer);
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", json("500", String.valueOf(e), null));
        } finally {
            ex.close();
        }
    }

    private static String json(Object code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return Json.write(m);
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : String.valueOf(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** img/RRGGBB.png, video/ID.mp4, audio/ID.wav and uploaded oss/ files. */
    private boolean serveFile(HttpExchange ex, String path) throws IOException {
        if (path.matches("img/[0-9a-f]{6}\\.png")) {
            send(ex, 200, "image/png", png(Integer.parseInt(path.substring(4, 10), 16)));
        } else if (path.matches("video/\\d+\\.mp4")) {
            send(ex, 200, "video/mp4", video);
        } else if (path.matches("audio/\\d+\\.wav")) {
            send(ex, 200, "audio/wav", wav());
        } else if (uploads.containsKey(path)) {
            send(ex, 200, "application/octet-stream", uploads.get(path));
        } else {
            return false;
        }
        return true;
    }

    /** A 64x64 PNG of one colour. */
    static byte[] png(int rgb) throws IOException {
        int w = 64;
        byte[] raw = new byte[(w * 3 + 1) * w];
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < w; x++) {
                int o = y * (w * 3 + 1) + 1 + x * 3;
                raw[o] = (byte) (rgb >> 16);
                raw[o + 1] = (byte) (rgb >> 8);
                raw[o + 2] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[raw.length];
        byte[] idat = java.util.Arrays.copyOf(buf, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(be(data.length, 4));
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(t);
        out.write(data);
        out.write(be(crc.getValue(), 4));
    }

    private static byte[] be(long v, int n) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) b[i] = (byte) (v >> (8 * (n - 1 - i)));
        return b;
    }

    /** Half a second of silence: 8 kHz, 8 bit, mono. */
    static byte[] wav() {
        int n = 4000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(le(36 + n, 4));
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(le(16, 4));
        out.writeBytes(le(1, 2));
        out.writeBytes(le(1, 2));
        out.writeBytes(le(8000, 4));
        out.writeBytes(le(8000, 4));
        out.writeBytes(le(1, 2));
        out.writeBytes(le(8, 2));
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(le(n, 4));
        byte[] silence = new byte[n];
        java.util.Arrays.fill(silence, (byte) 128);
        out.writeBytes(silence);
        return out.toByteArray();
    }

    private static byte[] le(int v, int n) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) b[i] = (byte) (v >> (8 * i));
        return b;
    }

    static long num(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : Long.parseLong(String.valueOf(o));
    }
}
