// Stand-in for the app's backend server (every host name the app calls). The app reaches it through the
// JVM's http(s).proxyHost/proxyPort; it answers proxy requests, ends TLS of CONNECT tunnels itself and
// leaves the backend's work to Api.
package backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;
import javax.net.ssl.SSLSocket;

public class BackendServer {
    static class Req {
        String method, host, path, body, ip, agent;
        Map<String, String> params = new LinkedHashMap<String, String>();
        Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
    }

    static class Resp {
        int code;
        String type, location;
        byte[] body;

        Resp(int code, String type, byte[] body, String location) {
            this.code = code;
            this.type = type;
            this.body = body;
            this.location = location;
        }
    }

    private final ServerSocket server;
    private final Api api;
    private final Tls tls = new Tls();
    private final Set<Socket> open = Collections.synchronizedSet(new HashSet<Socket>());
    private final Map<String, Boolean> overTls = Collections.synchronizedMap(new HashMap<String, Boolean>());

    private BackendServer(int port) throws IOException {
        api = new Api(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(new Runnable() {
            public void run() {
                accept();
            }
        }, "backend-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend on 127.0.0.1:" + backend.port() + "  trust store " + backend.trustStorePath()
                + " (password " + backend.trustStorePassword() + ")  CA " + backend.tls.pem());
        while (true) {
            Thread.sleep(Long.MAX_VALUE);
        }
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        synchronized (open) {
            for (Socket socket : open) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    // ---- test-facing members (nothing in the app calls these)

    public String trustStorePath() {
        return tls.trustStore().getPath();
    }

    public String trustStorePassword() {
        return Tls.PASSWORD;
    }

    public void setPaid(String tel, String endDate) {
        api.setPaid(tel, endDate);
    }

    public String lastCode(String tel) {
        return api.lastCode(tel);
    }

    /** Whether the last call of a path (e.g. "/EpromotionApi/loginnew") came through a TLS tunnel. */
    public boolean overTls(String path) {
        return Boolean.TRUE.equals(overTls.get(path));
    }

    /** key names a seed value, dotted for nested ones: "show", "version.version", "configs.lxkf", "mond". */
    public void setConfig(String key, Object value) {
        api.setConfig(key, value);
    }

    // ---- HTTP

    private void accept() {
        while (!server.isClosed()) {
            try {
                final Socket socket = server.accept();
                open.add(socket);
                Thread thread = new Thread(new Runnable() {
                    public void run() {
                        try {
                            serve(socket, new BufferedInputStream(socket.getInputStream()), new BufferedOutputStream(socket.getOutputStream()), null);
                        } catch (Exception ignored) {
                        } finally {
                            open.remove(socket);
                            try {
                                socket.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }, "backend-conn");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket, InputStream in, OutputStream out, String tunnelHost) throws Exception {
        while (true) {
            String line = readLine(in);
            if (line == null) return;
            if (line.isEmpty()) continue;
            String[] requestLine = line.split(" ");
            if (requestLine.length < 3) return;
            Map<String, String> headers = new HashMap<String, String>();
            for (String header = readLine(in); header != null && !header.isEmpty(); header = readLine(in)) {
                int colon = header.indexOf(':');
                if (colon > 0) headers.put(header.substring(0, colon).trim().toLowerCase(Locale.ROOT), header.substring(colon + 1).trim());
            }
            // Unlike the real hosts, which the app would reach directly, this stub acts as the
            // proxy: it accepts CONNECT and ends TLS itself for the named host, so the client has
            // to trust the store given by trustStorePath.
            if (requestLine[0].equals("CONNECT")) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                String host = requestLine[1].substring(0, requestLine[1].lastIndexOf(':'));
                SSLSocket tlsSocket = tls.wrap(socket, host);
                serve(tlsSocket, new BufferedInputStream(tlsSocket.getInputStream()), new BufferedOutputStream(tlsSocket.getOutputStream()), host);
                return;
            }
            if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            }
            Req req = new Req();
            req.method = requestLine[0];
            byte[] raw = readBody(in, headers);
            req.body = new String(raw, StandardCharsets.UTF_8);
            req.ip = socket.getInetAddress().getHostAddress();
            req.agent = headers.get("user-agent");
            String uri = requestLine[1];
            req.host = tunnelHost != null ? tunnelHost : headers.get("host");
            int scheme = uri.indexOf("://");
            if (scheme > 0 && scheme < 6) {
                int slash = uri.indexOf('/', scheme + 3);
                req.host = uri.substring(scheme + 3, slash < 0 ? uri.length() : slash);
                uri = slash < 0 ? "/" : uri.substring(slash);
            }
            if (req.host != null && req.host.indexOf(':') > 0) req.host = req.host.substring(0, req.host.indexOf(':'));
            int query = uri.indexOf('?');
            req.path = query < 0 ? uri : uri.substring(0, query);
            if (query >= 0) parse(uri.substring(query + 1), req.params);
            overTls.put(req.path, tunnelHost != null);
            String contentType = headers.get("content-type");
            if (contentType == null || contentType.contains("x-www-form-urlencoded")) parse(req.body, req.params);
            if (contentType != null && contentType.startsWith("multipart/form-data")) multipart(raw, contentType.substring(contentType.indexOf("boundary=") + 9), req);
            // Requests that Api does not answer (a null result) get the generic fallback below
            // instead of the real host's reply.
            Resp res = api.handle(req);
            if (res == null) res = fallback(req);
            write(out, res, req.method.equals("HEAD"));
            if ("close".equalsIgnoreCase(headers.get("connection")) || requestLine[2].equals("HTTP/1.0")) return;
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int next;
        while ((next = in.read()) != '\n') {
            if (next < 0) return bytes.size() == 0 ? null : bytes.toString("ISO-8859-1");
            if (next != '\r') bytes.write(next);
        }
        return bytes.toString("ISO-8859-1");
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) copy(in, body, n);
            for (String trailer = readLine(in); trailer != null && !trailer.isEmpty(); trailer = readLine(in)) {
            }
        } else if (headers.containsKey("content-length")) {
            copy(in, body, Integer.parseInt(headers.get("content-length")));
        }
        return body.toByteArray();
    }

    private static void copy(InputStream in, ByteArrayOutputStream into, int remaining) throws IOException {
        byte[] buf = new byte[8192];
        while (remaining > 0) {
            int read = in.read(buf, 0, Math.min(remaining, buf.length));
            if (read < 0) throw new IOException("body cut short");
            into.write(buf, 0, read);
            remaining -= read;
        }
    }

    private static void parse(String query, Map<String, String> into) {
        for (String kv : query.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String key = dec(eq < 0 ? kv : kv.substring(0, eq)), value = eq < 0 ? "" : dec(kv.substring(eq + 1));
            if (!into.containsKey(key)) into.put(key, value);
        }
    }

    /** A multipart/form-data body: parts with a filename go to files, the others to params. */
    private static void multipart(byte[] raw, String boundary, Req req) {
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(headerEnd < 0 ? "" : part.substring(0, headerEnd));
            if (!name.find() || part.length() < headerEnd + 6) continue;
            byte[] content = part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, headerEnd).contains("; filename=")) req.files.put(name.group(1), content);
            else req.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void write(OutputStream out, Resp resp, boolean head) throws IOException {
        // Every code other than 200 and 302 goes out with the reason phrase Not Found, unlike a
        // real server, which sends the phrase matching its code.
        String reason = resp.code == 200 ? "OK" : resp.code == 302 ? "Found" : "Not Found";
        StringBuilder header = new StringBuilder("HTTP/1.1 " + resp.code + " " + reason + "\r\nContent-Type: " + resp.type
                + "\r\nContent-Length: " + resp.body.length + "\r\n");
        if (resp.location != null) header.append("Location: ").append(resp.location).append("\r\n");
        out.write(header.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
        if (!head) out.write(resp.body);
        out.flush();
    }

    // ---- static URL loads: images, APK downloads, plain pages

    private byte[] apk;

    private Resp fallback(Req req) throws IOException {
        String last = req.path.substring(req.path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
        // Any image-like or all-digit last path segment gets a generated 160 by 160 PNG, whatever
        // format was asked for, instead of the real host's stored picture.
        if (last.matches(".*\\.(png|jpe?g|gif|webp|bmp)|\\d+")) return new Resp(200, "image/png", png(req.path), null);
        // The real host serves an installable package, but this stub returns a small zip with one
        // text entry, built once and then cached.
        if (last.endsWith(".apk")) return new Resp(200, "application/vnd.android.package-archive", apk(), null);
        if (req.path.startsWith("/EpromotionApi/") && !last.contains(".") || !req.method.matches("GET|HEAD")) {
            System.out.println("backend: unmapped " + req.method + " " + req.host + req.path);
            return Api.html(404, "404", "<p>" + Api.esc(req.path) + "</p>");
        }
        // Any other GET or HEAD that falls through gets a placeholder page showing host and path,
        // not the real host's content.
        return Api.html(200, req.host, "<p>" + Api.esc(req.host + req.path) + "</p>");
    }

    private static byte[] png(String key) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        // Each colour channel is at least 0x40, because that bit is always set by the OR, and the
        // rest comes from the path's hash, so the same path always gives the same colour.
        g.setColor(new Color(0x404040 | (key.hashCode() & 0xBFBFBF)));
        g.fillRect(0, 0, 160, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private synchronized byte[] apk() throws IOException {
        if (apk == null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(bytes);
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write("Download served by the backend stand-in; not an installable package.\n".getBytes(StandardCharsets.UTF_8));
            zip.close();
            apk = bytes.toByteArray();
        }
        return apk;
    }
}
