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

/**
 * On first need, trustStore makes two 256-bit EC key pairs and a self-signed CA certificate, then
 * writes trust.p12 (protected by PASSWORD) and ca.pem to a fresh temp folder that later calls
 * reuse. context builds and caches one SSLContext per host, whose chain is a host certificate
 * signed by the CA followed by the CA itself; all hosts share one key. wrap layers server-mode TLS
 * over an accepted socket and finishes the handshake before returning. cert assembles the DER by
 * hand with der and oid. Certificates are valid from one day back for ten years, and a host made
 * only of digits and dots gets an IP subjectAltName instead of a DNS one.
 */
class Tls {
    static final String PASSWORD = "changeit";
    private static final String CA_NAME = "Backend stand-in CA";
    private File dir;
    private KeyPair caKey, hostKey;
    private Certificate ca;
    private final Map<String, SSLContext> hosts = new HashMap<String, SSLContext>();

    synchronized File trustStore() {
        try {
            if (dir == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
                generator.initialize(256);
                caKey = generator.generateKeyPair();
                hostKey = generator.generateKeyPair();
                ca = cert(CA_NAME, caKey, null);
                File folder = Files.createTempDirectory("backend-tls").toFile();
                KeyStore trust = KeyStore.getInstance("PKCS12");
                trust.load(null, null);
                trust.setCertificateEntry("ca", ca);
                OutputStream out = new FileOutputStream(new File(folder, "trust.p12"));
                trust.store(out, PASSWORD.toCharArray());
                out.close();
                String pem = "-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder(64, new byte[]{'\n'}).encodeToString(ca.getEncoded())
                        + "\n-----END CERTIFICATE-----\n";
                Files.write(new File(folder, "ca.pem").toPath(), pem.getBytes(StandardCharsets.US_ASCII));
                dir = folder;
            }
            return new File(dir, "trust.p12");
        } catch (Exception e) {
            throw new IllegalStateException("TLS set-up failed", e);
        }
    }

    String pem() {
        return new File(trustStore().getParentFile(), "ca.pem").getPath();
    }

    SSLSocket wrap(Socket socket, String host) throws Exception {
        SSLSocket tlsSocket = (SSLSocket) context(host).getSocketFactory().createSocket(socket, host, socket.getPort(), true);
        tlsSocket.setUseClientMode(false);
        tlsSocket.startHandshake();
        return tlsSocket;
    }

    private synchronized SSLContext context(String host) throws Exception {
        SSLContext sslContext = hosts.get(host);
        if (sslContext == null) {
            trustStore();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(null, null);
            keys.setKeyEntry("h", hostKey.getPrivate(), PASSWORD.toCharArray(), new Certificate[]{cert(host, hostKey, host), ca});
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, PASSWORD.toCharArray());
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagers.getKeyManagers(), null, null);
            hosts.put(host, sslContext);
        }
        return sslContext;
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
        byte[] signed = sig.sign(), bits = new byte[signed.length + 1];
        System.arraycopy(signed, 0, bits, 1, signed.length);
        return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der(0x30, tbs, alg, der(0x03, bits))));
    }

    private static byte[] name(String cn) {
        return der(0x30, der(0x31, der(0x30, oid("2.5.4.3"), der(0x0c, cn.getBytes(StandardCharsets.UTF_8)))));
    }

    private static byte[] oid(String dotted) {
        String[] arcs = dotted.split("\\.");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(Integer.parseInt(arcs[0]) * 40 + Integer.parseInt(arcs[1]));
        for (int i = 2; i < arcs.length; i++) {
            long arc = Long.parseLong(arcs[i]);
            int extra = 0;
            while (arc >> (7 * (extra + 1)) != 0) extra++;
            for (int k = extra; k >= 0; k--) out.write((int) ((arc >> (7 * k)) & 0x7f) | (k > 0 ? 0x80 : 0));
        }
        return der(0x06, out.toByteArray());
    }

    private static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] part : parts) body.write(part, 0, part.length);
        int length = body.size();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        if (length < 128) {
            out.write(length);
        } else {
            int lengthBytes = length < 256 ? 1 : length < 65536 ? 2 : 3;
            out.write(0x80 | lengthBytes);
            for (int k = lengthBytes - 1; k >= 0; k--) out.write(length >> (8 * k));
        }
        out.write(body.toByteArray(), 0, length);
        return out.toByteArray();
    }
}
