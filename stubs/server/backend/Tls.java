// Stand-in for the TLS side of the HTTPS hosts the app and its SDKs reach through CONNECT: a CA made at first
// use, and a certificate per tunnelled host signed by it (X.509 written here with the JDK's Signature).
package backend;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

class Tls {
    static final String PW = "changeit";
    private static final String CA_NAME = "Backend stand-in CA";
    private File dir;
    private KeyPair caKey, hostKey;
    private Certificate ca;
    private final Map<String, SSLContext> hosts = new HashMap<String, SSLContext>();

    synchronized File trustStore() {
        try {
            if (dir == null) {
                KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
                g.initialize(256);
                caKey = g.generateKeyPair();
                hostKey = g.generateKeyPair();
                ca = cert(CA_NAME, caKey, null);
                File d = Files.createTempDirectory("backend-tls").toFile();
                KeyStore t = KeyStore.getInstance("PKCS12");
                t.load(null, null);
                t.setCertificateEntry("ca", ca);
                OutputStream o = new FileOutputStream(new File(d, "trust.p12"));
                t.store(o, PW.toCharArray());
                o.close();
                String pem = "-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder(64, new byte[]{'\n'}).encodeToString(ca.getEncoded())
                        + "\n-----END CERTIFICATE-----\n";
                Files.write(new File(d, "ca.pem").toPath(), pem.getBytes(StandardCharsets.US_ASCII));
                dir = d;
            }
            return new File(dir, "trust.p12");
        } catch (Exception e) {
            throw new IllegalStateException("TLS set-up failed", e);
        }
    }

    String pem() {
        return new File(trustStore().getParentFile(), "ca.pem").getPath();
    }

    SSLSocket wrap(Socket s, String host) throws Exception {
        SSLSocket ss = (SSLSocket) context(host).getSocketFactory().createSocket(s, host, s.getPort(), true);
        ss.setUseClientMode(false);
        ss.startHandshake();
        return ss;
    }

    private synchronized SSLContext context(String host) throws Exception {
        SSLContext c = hosts.get(host);
        if (c == null) {
            trustStore();
            KeyStore k = KeyStore.getInstance("PKCS12");
            k.load(null, null);
            k.setKeyEntry("h", hostKey.getPrivate(), PW.toCharArray(), new Certificate[]{cert(host, hostKey, host), ca});
            KeyManagerFactory f = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            f.init(k, PW.toCharArray());
            c = SSLContext.getInstance("TLS");
            c.init(f.getKeyManagers(), null, null);
            hosts.put(host, c);
        }
        return c;
    }

    /** A v3 certificate signed by the CA key: the CA's own (host null, cA=true) or a host's (subjectAltName). */
    private Certificate cert(String cn, KeyPair key, String host) throws Exception {
        byte[] alg = der(0x30, oid("1.2.840.10045.4.3.2"));
        SimpleDateFormat utc = new SimpleDateFormat("yyMMddHHmmss'Z'");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        byte[] ext = host == null
                ? der(0x30, oid("2.5.29.19"), der(0x01, new byte[]{(byte) 0xff}), der(0x04, der(0x30, der(0x01, new byte[]{(byte) 0xff}))))
                : der(0x30, oid("2.5.29.17"), der(0x04, der(0x30, host.matches("[0-9.]+")
                        ? der(0x87, InetAddress.getByName(host).getAddress()) : der(0x82, host.getBytes(StandardCharsets.US_ASCII)))));
        byte[] tbs = der(0x30, der(0xa0, der(0x02, new byte[]{2})), der(0x02, new BigInteger(63, new SecureRandom()).add(BigInteger.ONE).toByteArray()),
                alg, name(CA_NAME), der(0x30, der(0x17, utc.format(new Date(now - 86400000L)).getBytes(StandardCharsets.US_ASCII)),
                        der(0x17, utc.format(new Date(now + 3650L * 86400000L)).getBytes(StandardCharsets.US_ASCII))),
                name(cn), key.getPublic().getEncoded(), der(0xa3, der(0x30, ext)));
        Signature sig = Signature.getInstance("SHA256withECDSA");
        sig.initSign(caKey.getPrivate());
        sig.update(tbs);
        byte[] sg = sig.sign(), bits = new byte[sg.length + 1];
        System.arraycopy(sg, 0, bits, 1, sg.length);
        return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der(0x30, tbs, alg, der(0x03, bits))));
    }

    private static byte[] name(String cn) {
        return der(0x30, der(0x31, der(0x30, oid("2.5.4.3"), der(0x0c, cn.getBytes(StandardCharsets.UTF_8)))));
    }

    private static byte[] oid(String dotted) {
        String[] p = dotted.split("\\.");
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(Integer.parseInt(p[0]) * 40 + Integer.parseInt(p[1]));
        for (int i = 2; i < p.length; i++) {
            long v = Long.parseLong(p[i]);
            int n = 0;
            while (v >> (7 * (n + 1)) != 0) n++;
            for (int k = n; k >= 0; k--) b.write((int) ((v >> (7 * k)) & 0x7f) | (k > 0 ? 0x80 : 0));
        }
        return der(0x06, b.toByteArray());
    }

    private static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] p : parts) body.write(p, 0, p.length);
        int n = body.size();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(tag);
        if (n < 128) {
            b.write(n);
        } else {
            int len = n < 256 ? 1 : n < 65536 ? 2 : 3;
            b.write(0x80 | len);
            for (int k = len - 1; k >= 0; k--) b.write(n >> (8 * k));
        }
        b.write(body.toByteArray(), 0, n);
        return b.toByteArray();
    }
}
