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
        Thread t = new Thread(new Runnable() {
            public void run() {
                accept();
            }
        }, "backend-accept");
        t.setDaemon(true);
        t.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend on 127.0.0.1:" + b.port() + "  trust store " + b.trustStorePath()
                + " (password " + b.trustStorePassword() + ")  CA " + b.tls.pem());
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
            for (Socket s : open) {
                try {
                    s.close();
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
        return Tls.PW;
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
                final Socket s = server.accept();
                open.add(s);
                Thread t = new Thread(new Runnable() {
                    public void run() {
                        try {
                            serve(s, new BufferedInputStream(s.getInputStream()), new BufferedOutputStream(s.getOutputStream()), null);
                        } catch (Exception ignored) {
                        } finally {
                            open.remove(s);
                            try {
                                s.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }, "backend-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s, InputStream in, OutputStream out, String tunnelHost) throws Exception {
        while (true) {
            String line = readLine(in);
            if (line == null) return;
            if (line.isEmpty()) continue;
            String[] rl = line.split(" ");
            if (rl.length < 3) return;
            Map<String, String> h = new HashMap<String, String>();
            for (String l = readLine(in); l != null && !l.isEmpty(); l = readLine(in)) {
                int c = l.indexOf(':');
                if (c > 0) h.put(l.substring(0, c).trim().toLowerCase(Locale.ROOT), l.substring(c + 1).trim());
            }
            if (rl[0].equals("CONNECT")) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                String host = rl[1].substring(0, rl[1].lastIndexOf(':'));
                SSLSocket ss = tls.wrap(s, host);
                serve(ss, new BufferedInputStream(ss.getInputStream()), new BufferedOutputStream(ss.getOutputStream()), host);
                return;
            }
            if ("100-continue".equalsIgnoreCase(h.get("expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            }
            Req r = new Req();
            r.method = rl[0];
            byte[] raw = readBody(in, h);
            r.body = new String(raw, StandardCharsets.UTF_8);
            r.ip = s.getInetAddress().getHostAddress();
            r.agent = h.get("user-agent");
            String uri = rl[1];
            r.host = tunnelHost != null ? tunnelHost : h.get("host");
            int sch = uri.indexOf("://");
            if (sch > 0 && sch < 6) {
                int p = uri.indexOf('/', sch + 3);
                r.host = uri.substring(sch + 3, p < 0 ? uri.length() : p);
                uri = p < 0 ? "/" : uri.substring(p);
            }
            if (r.host != null && r.host.indexOf(':') > 0) r.host = r.host.substring(0, r.host.indexOf(':'));
            int q = uri.indexOf('?');
            r.path = q < 0 ? uri : uri.substring(0, q);
            if (q >= 0) parse(uri.substring(q + 1), r.params);
            overTls.put(r.path, tunnelHost != null);
            String ct = h.get("content-type");
            if (ct == null || ct.contains("x-www-form-urlencoded")) parse(r.body, r.params);
            if (ct != null && ct.startsWith("multipart/form-data")) multipart(raw, ct.substring(ct.indexOf("boundary=") + 9), r);
            Resp res = api.handle(r);
            if (res == null) res = fallback(r);
            write(out, res, r.method.equals("HEAD"));
            if ("close".equalsIgnoreCase(h.get("connection")) || rl[2].equals("HTTP/1.0")) return;
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != '\n') {
            if (c < 0) return b.size() == 0 ? null : b.toString("ISO-8859-1");
            if (c != '\r') b.write(c);
        }
        return b.toString("ISO-8859-1");
    }

    private static byte[] readBody(InputStream in, Map<String, String> h) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(h.get("transfer-encoding"))) {
            for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) copy(in, b, n);
            for (String l = readLine(in); l != null && !l.isEmpty(); l = readLine(in)) {
            }
        } else if (h.containsKey("content-length")) {
            copy(in, b, Integer.parseInt(h.get("content-length")));
        }
        return b.toByteArray();
    }

    private static void copy(InputStream in, ByteArrayOutputStream b, int n) throws IOException {
        byte[] buf = new byte[8192];
        while (n > 0) {
            int k = in.read(buf, 0, Math.min(n, buf.length));
            if (k < 0) throw new IOException("body cut short");
            b.write(buf, 0, k);
            n -= k;
        }
    }

    private static void parse(String s, Map<String, String> into) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            String k = dec(e < 0 ? kv : kv.substring(0, e)), v = e < 0 ? "" : dec(kv.substring(e + 1));
            if (!into.containsKey(k)) into.put(k, v);
        }
    }

    /** A multipart/form-data body: parts with a filename go to files, the others to params. */
    private static void multipart(byte[] raw, String boundary, Req r) {
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int e = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(e < 0 ? "" : part.substring(0, e));
            if (!name.find() || part.length() < e + 6) continue;
            byte[] b = part.substring(e + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, e).contains("; filename=")) r.files.put(name.group(1), b);
            else r.params.put(name.group(1), new String(b, StandardCharsets.UTF_8));
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void write(OutputStream out, Resp r, boolean head) throws IOException {
        String reason = r.code == 200 ? "OK" : r.code == 302 ? "Found" : "Not Found";
        StringBuilder b = new StringBuilder("HTTP/1.1 " + r.code + " " + reason + "\r\nContent-Type: " + r.type
                + "\r\nContent-Length: " + r.body.length + "\r\n");
        if (r.location != null) b.append("Location: ").append(r.location).append("\r\n");
        out.write(b.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
        if (!head) out.write(r.body);
        out.flush();
    }

    // ---- static URL loads: images, APK downloads, plain pages

    private byte[] apk;

    private Resp fallback(Req r) throws IOException {
        String last = r.path.substring(r.path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
        if (last.matches(".*\\.(png|jpe?g|gif|webp|bmp)|\\d+")) return new Resp(200, "image/png", png(r.path), null);
        if (last.endsWith(".apk")) return new Resp(200, "application/vnd.android.package-archive", apk(), null);
        if (r.path.startsWith("/EpromotionApi/") && !last.contains(".") || !r.method.matches("GET|HEAD")) {
            System.out.println("backend: unmapped " + r.method + " " + r.host + r.path);
            return Api.html(404, "404", "<p>" + Api.esc(r.path) + "</p>");
        }
        return Api.html(200, r.host, "<p>" + Api.esc(r.host + r.path) + "</p>");
    }

    private static byte[] png(String key) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage im = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = im.getGraphics();
        g.setColor(new Color(0x404040 | (key.hashCode() & 0xBFBFBF)));
        g.fillRect(0, 0, 160, 160);
        g.dispose();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(im, "png", b);
        return b.toByteArray();
    }

    private synchronized byte[] apk() throws IOException {
        if (apk == null) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            ZipOutputStream z = new ZipOutputStream(b);
            z.putNextEntry(new ZipEntry("README.txt"));
            z.write("Download served by the backend stand-in; not an installable package.\n".getBytes(StandardCharsets.UTF_8));
            z.close();
            apk = b.toByteArray();
        }
        return apk;
    }
}
