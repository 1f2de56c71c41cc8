/*
 * Stand-in for the club's servers: the *.php app API and pages (clubadmin.example, club-admin.example,
 * admin.example, api.example, appadmin.example, appadmin.members-club.example), the member service
 * at 203.0.113.10, the billing page at payments.example, the map-directions service and the images
 * they name. It is a local HTTP/HTTPS proxy: the app keeps its own URLs, the JVM's standard proxy
 * properties send them here, and every answer is computed from stubs/clubserver/data and in-memory
 * state. It never connects anywhere.
 */
package clubserver;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Entry point: {@code ClubServer server = ClubServer.start();} ... {@code server.stop();}.
 * <p>
 * Two MockWebServers on 127.0.0.1 share one router: the https proxy tunnels CONNECT and answers
 * over TLS with a leaf certificate (signed by a throw-away CA) for every host the app calls; the
 * http proxy answers the member service's plain-http calls, whose request lines carry the
 * absolute URL. They are separate because a TLS-tunnelling MockWebServer switches every connection
 * to TLS after its first request.
 */
public final class ClubServer {

    /** Hosts the leaf certificate covers. */
    static final String[] TLS_HOSTS = {
            "clubadmin.example", "club-admin.example", "admin.example", "api.example",
            "appadmin.example", "appadmin.members-club.example", "payments.example",
            "maps.googleapis.com", "203.0.113.10"};

    private static final String[] PROXY_PROPERTIES = {
            "https.proxyHost", "https.proxyPort", "http.proxyHost", "http.proxyPort", "http.nonProxyHosts",
            "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType"};

    private static final String TRUST_STORE_PASSWORD = "clubserver";

    /** Held so the level sticks: MockWebServer logs every request at INFO. */
    private static final Logger MOCK_WEB_SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    static {
        MOCK_WEB_SERVER_LOG.setLevel(Level.WARNING);
    }

    private final MockWebServer httpsProxy = new MockWebServer();
    private final MockWebServer httpProxy = new MockWebServer();
    private final Router router;
    private final Map<String, String> previousProperties = new LinkedHashMap<>();
    private SSLSocketFactory previousSocketFactory;
    private Path trustStore;

    private ClubServer(Router router) {
        this.router = router;
    }

    /**
     * Starts the stand-in from the data files with fresh state, points the JVM's http and https
     * proxy properties at it and makes the JVM trust its CA (HttpsURLConnection's default socket
     * factory for Volley, Picasso and HttpURLConnection; javax.net.ssl.trustStore for OkHttp).
     */
    public static ClubServer start() {
        ClubServer server = new ClubServer(new Router(ClubData.load()));
        try {
            server.startServers();
        } catch (Exception e) {
            server.stop();
            throw new IllegalStateException("The stand-in club server did not start", e);
        }
        return server;
    }

    private void startServers() throws Exception {
        HeldCertificate ca = new HeldCertificate.Builder()
                .certificateAuthority(0)
                .commonName("Club stand-in CA")
                .build();
        HeldCertificate.Builder leafBuilder = new HeldCertificate.Builder()
                .signedBy(ca)
                .commonName(TLS_HOSTS[0]);
        for (String host : TLS_HOSTS) {
            leafBuilder.addSubjectAlternativeName(host);
        }
        HeldCertificate leaf = leafBuilder.build();
        HandshakeCertificates serverCerts = new HandshakeCertificates.Builder()
                .heldCertificate(leaf, ca.certificate())
                .build();
        HandshakeCertificates clientCerts = new HandshakeCertificates.Builder()
                .addTrustedCertificate(ca.certificate())
                .build();

        httpsProxy.useHttps(serverCerts.sslSocketFactory(), true);
        httpsProxy.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("CONNECT".equals(request.getMethod())) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
                }
                return router.dispatch(request);
            }

            @Override
            public MockResponse peek() {
                // MockWebServer asks peek() whether the tunnel phase ends after this request.
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        httpProxy.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return router.dispatch(request);
            }
        });
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        httpsProxy.start(loopback, 0);
        httpProxy.start(loopback, 0);

        trustStore = writeTrustStore(ca);
        for (String key : PROXY_PROPERTIES) {
            previousProperties.put(key, System.getProperty(key));
        }
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(httpsProxy.getPort()));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(httpProxy.getPort()));
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("javax.net.ssl.trustStore", trustStore.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", TRUST_STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        previousSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(clientCerts.sslSocketFactory());
    }

    private static Path writeTrustStore(HeldCertificate ca) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null, null);
        keyStore.setCertificateEntry("clubserver-ca", ca.certificate());
        Path file = Files.createTempFile("clubserver-ca", ".p12");
        try (OutputStream out = Files.newOutputStream(file)) {
            keyStore.store(out, TRUST_STORE_PASSWORD.toCharArray());
        }
        return file;
    }

    /**
     * Shuts both proxies down, puts back the properties and the default socket factory it
     * replaced, and deletes the temporary trust store.
     */
    public void stop() {
        for (Map.Entry<String, String> entry : previousProperties.entrySet()) {
            if (entry.getValue() == null) {
                System.clearProperty(entry.getKey());
            } else {
                System.setProperty(entry.getKey(), entry.getValue());
            }
        }
        previousProperties.clear();
        if (previousSocketFactory != null) {
            HttpsURLConnection.setDefaultSSLSocketFactory(previousSocketFactory);
            previousSocketFactory = null;
        }
        closeQuietly(httpsProxy);
        closeQuietly(httpProxy);
        if (trustStore != null) {
            try {
                Files.deleteIfExists(trustStore);
            } catch (IOException ignored) {
                // a leftover temp file does no harm
            }
            trustStore = null;
        }
    }

    private static void closeQuietly(MockWebServer server) {
        try {
            server.shutdown();
        } catch (IOException ignored) {
            // already stopped
        }
    }
}
