// Stands in for the app's backend (server.example, api.example, api.server.example, app.example, images.example,
// 203.0.113.8): an HTTP server the app reaches as its proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=N).
// It routes by path, answers /api/... through Backend with the {code, message, result} envelope, stores uploads in
// memory and serves them back under /files/<name>. https URLs reach it as an HTTPS proxy (-Dhttps.proxyHost=127.0.0.1
// -Dhttps.proxyPort=tunnelPort()): CONNECT is tunnelled to an HTTPS listener with the same routes, whose self-signed
// certificate for the placeholder hosts is stubs/server/stub-tls.p12 (password "stubserver"; also the client's
// javax.net.ssl.trustStore).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    /** Where uploaded files are served from; the URLs handed to the app start with this. */
    public static final String FILES = "http://server.example/files/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    public final Backend backend;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private HttpsServer https;
    private ServerSocket tunnel;

    private StubServer(int port, JsonObject data) throws IOException {
        backend = new Backend(data);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        File ks = locate(TLS_STORE);
        if (ks.exists()) tunnel(ks);
    }

    public static final String TLS_STORE = "stubs/server/stub-tls.p12";

    /** The file f, looked up from the working directory and its parents. */
    public static File locate(String f) {
        File file = new File(f);
        for (File dir = new File("").getAbsoluteFile(); !file.exists() && dir != null; dir = dir.getParentFile())
            file = new File(dir, f);
        return file;
    }

    /** Starts the HTTPS listener and the CONNECT tunnel in front of it. */
    private void tunnel(File store) throws IOException {
        try {
            KeyStore k = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(store.toPath())) { k.load(in, "stubserver".toCharArray()); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(k, "stubserver".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
        https.createContext("/", this::serve);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
        tunnel = new ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            while (!tunnel.isClosed()) {
                try {
                    Socket c = tunnel.accept();
                    new Thread(() -> connect(c)).start();
                } catch (IOException ignored) { }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /** Answers a CONNECT request and then pipes the bytes both ways to the HTTPS listener. */
    private void connect(Socket c) {
        try {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            while (head.indexOf("\r\n\r\n") < 0) {
                int b = in.read();
                if (b < 0) { c.close(); return; }
                head.append((char) b);
            }
            // The request head is read only up to its end and never parsed. Every tunnel goes to
            // this server's own HTTPS listener, whatever host and port the CONNECT line names, and
            // any request line gets the 200 reply. A proxy that follows the HTTP CONNECT rules
            // would instead open a connection to the named target.
            Socket s = new Socket("127.0.0.1", https.getAddress().getPort());
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            new Thread(() -> pipe(in, s)).start();
            pipe(s.getInputStream(), c);
        } catch (IOException ignored) {
            try { c.close(); } catch (IOException e) { }
        }
    }

    private static void pipe(InputStream from, Socket to) {
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = from.read(buf)) > 0; ) to.getOutputStream().write(buf, 0, n);
        } catch (IOException ignored) {
        } finally {
            try { to.close(); } catch (IOException e) { }
        }
    }

    /** The port of the CONNECT tunnel (-1 without the certificate file). */
    public int tunnelPort() { return tunnel == null ? -1 : tunnel.getLocalPort(); }

    /** Starts a server on port (0 = any free port) with the data file named by -Dstubserver.data or stubs/server/data.json. */
    public static StubServer start(int port) throws IOException {
        String f = System.getProperty("stubserver.data", "stubs/server/data.json");
        File file = new File(f);
        for (File dir = new File("").getAbsoluteFile(); !file.exists() && dir != null; dir = dir.getParentFile())
            file = new File(dir, f);
        JsonObject data = file.exists() ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        return new StubServer(port, data);
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        if (https != null) https.stop(0);
        try { if (tunnel != null) tunnel.close(); } catch (IOException ignored) { }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stub server on 127.0.0.1:" + s.port() + " (use -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port() + ")");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            int api = path.indexOf("/api/");
            if (path.contains("/upload/")) {
                reply(ex, 200, "application/json; charset=utf-8", envelope(upload(ex)));
            } else if (api >= 0) {
                String[] seg = path.substring(api + 5).split("/");
                JsonObject p = params(ex);
                JsonObject env;
                try {
                    env = envelope(backend.handle(seg[0], seg.length > 1 ? seg[1] : "", p));
                } catch (Backend.Done d) {
                    env = envelope(new com.google.gson.JsonPrimitive(d.result));
                    env.addProperty("message", d.getMessage());
                } catch (Backend.Fail f) {
                    env = new JsonObject();
                    env.addProperty("code", "-1");
                    env.addProperty("message", f.getMessage());
                }
                reply(ex, 200, "application/json; charset=utf-8", env);
            } else {
                file(ex, path);
            }
        } catch (RuntimeException e) {
            JsonObject env = new JsonObject();
            env.addProperty("code", "-1");
            env.addProperty("message", "服务器错误: " + e);
            reply(ex, 500, "application/json; charset=utf-8", env);
        } finally {
            ex.close();
        }
    }

    private static JsonObject envelope(JsonElement result) {
        JsonObject env = new JsonObject();
        env.addProperty("code", "0");
        env.addProperty("message", "成功");
        env.add("result", result);
        return env;
    }

    private void reply(HttpExchange ex, int status, String type, JsonObject body) throws IOException {
        reply(ex, status, type, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /** Serves a stored upload by its last path segment (an image-size suffix like "!80" is ignored); a user's QR code
     *  (qr-<userId>.png) is drawn from the share link that the scan screen accepts; data-file images that were never
     *  uploaded get a plain one-colour PNG. */
    private void file(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1).replaceAll("!\\d*$", "");
        byte[] b = files.get(name);
        if (b == null && name.matches("qr-.+\\.png")) b = qr("http://app.example/share?userId=" + name.substring(3, name.length() - 4));
        if (b == null && name.matches("(?i).+\\.(png|jpe?g|gif|webp)")) b = png(name.hashCode());
        if (b == null) { reply(ex, 404, "text/plain", ("no such file: " + path).getBytes(StandardCharsets.UTF_8)); return; }
        String type = URLConnection.guessContentTypeFromName(name);
        reply(ex, 200, type == null ? "application/octet-stream" : type, b);
    }

    /** Stores every file part of a multipart upload; the result lists the stored images as ImageEntity (imgPath). */
    private JsonArray upload(HttpExchange ex) throws IOException {
        JsonArray out = new JsonArray();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = read(ex.getRequestBody());
        if (ct == null || !ct.contains("boundary=")) return out;
        String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").split(";")[0];
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (int at = text.indexOf(boundary); at >= 0; ) {
            int next = text.indexOf(boundary, at + boundary.length());
            if (next < 0) break;
            String part = text.substring(at + boundary.length(), next);
            int head = part.indexOf("\r\n\r\n");
            if (head >= 0 && part.contains("filename=\"")) {
                String fn = part.substring(part.indexOf("filename=\"") + 10);
                fn = fn.substring(0, fn.indexOf('"'));
                String ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.')) : "";
                String name = backend.newId() + ext;
                int from = at + boundary.length() + head + 4, to = next - 2;
                byte[] content = new byte[Math.max(0, to - from)];
                System.arraycopy(body, from, content, 0, content.length);
                files.put(name, content);
                JsonObject img = new JsonObject();
                img.addProperty("imgPath", FILES + name);
                out.add(img);
            }
            at = next;
        }
        return out;
    }

    /** Query string, then the body: JSON (postForm and postTyped send JSON), url-encoded form or multipart fields. */
    private static JsonObject params(HttpExchange ex) throws IOException {
        JsonObject p = new JsonObject();
        form(p, ex.getRequestURI().getRawQuery());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet())
                p.add(e.getKey(), e.getValue());
        } else if (ct.contains("multipart/")) {
            for (String part : body.split("--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""))) {
                int head = part.indexOf("\r\n\r\n"), n = part.indexOf("name=\"");
                if (head > 0 && n >= 0 && n < head && !part.substring(0, head).contains("filename="))
                    p.addProperty(part.substring(n + 6, part.indexOf('"', n + 6)), part.substring(head + 4).replaceAll("\r\n$", ""));
            }
        } else {
            form(p, body);
        }
        return p;
    }

    private static void form(JsonObject p, String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) p.addProperty(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A PNG of the QR code of text, drawn with zxing core. */
    static byte[] qr(String text) throws IOException {
        com.google.zxing.common.BitMatrix m;
        try {
            m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
        } catch (com.google.zxing.WriterException e) {
            throw new IOException(e);
        }
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++)
            for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xffffff);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A 48x48 PNG of one colour taken from seed. */
    static byte[] png(int seed) throws IOException {
        int w = 48;
        byte[] raw = new byte[w * (w * 3 + 1)];
        for (int y = 0; y < w; y++)
            for (int x = 0; x < w; x++) {
                int i = y * (w * 3 + 1) + 1 + x * 3;
                raw[i] = (byte) (0x40 | seed); raw[i + 1] = (byte) (0x40 | seed >> 8); raw[i + 2] = (byte) (0x40 | seed >> 16);
            }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] z = new byte[raw.length + 64];
        int zl = d.deflate(z);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", java.util.Arrays.copyOf(z, zl));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        for (long v : new long[]{data.length}) out.write(new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v});
        out.write(t);
        out.write(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
