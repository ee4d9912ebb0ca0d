/*
 * Stand-in for the app's content server (assets.example, logos.example, content.example): an
 * HTTPS server on 127.0.0.1 (or content.address) that answers GET https://<host>/<path> with the file
 * <content.dir>/<host>/<path> (the JSON lists under ArraysData/ and the PNG images they name).
 * The test JVM maps the three host names to 127.0.0.1 (jdk.net.hosts.file) and trusts the key in
 * the key store (javax.net.ssl.trustStore).
 *
 * System properties: content.port (default 443), content.dir (default stubs/content),
 * content.keystore (default target/content.jks), content.keystorePassword (default changeit).
 */
package example.content;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ContentServer {

    private static HttpsServer server;

    /** Requests still to be answered with 500 (see failNext). */
    private static final AtomicInteger failures = new AtomicInteger();

    /** Starts the server once; later calls do nothing while it runs. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            char[] password = System.getProperty("content.keystorePassword", "changeit").toCharArray();
            KeyStore keyStore = KeyStore.getInstance(
                    new File(System.getProperty("content.keystore", "target/content.jks")), password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(keys.getKeyManagers(), null, null);

            int port = Integer.parseInt(System.getProperty("content.port", "443"));
            HttpsServer s = HttpsServer.create(new InetSocketAddress(System.getProperty("content.address", "127.0.0.1"), port), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "content-server");
                t.setDaemon(true);
                return t;
            }));
            s.createContext("/", ContentServer::handle);
            s.start();
            server = s;
        } catch (Exception e) {
            throw new IllegalStateException("content server did not start", e);
        }
    }

    /** Stops the server; start() may run it again. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        failures.set(0);
    }

    /** The next n requests are answered with 500 (server error) instead of their file. */
    public static void failNext(int n) {
        failures.set(n);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            if (failures.getAndUpdate(n -> n > 0 ? n - 1 : 0) > 0) {
                exchange.sendResponseHeaders(500, -1);
                return;
            }
            if (!"GET".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            // Host header without its port, e.g. "logos.example".
            String host = exchange.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
            Path base = Paths.get(System.getProperty("content.dir", "stubs/content")).toAbsolutePath().normalize();
            Path file = base.resolve(host).resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (host.isEmpty() || !file.startsWith(base.resolve(host)) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file);
            String name = file.getFileName().toString();
            exchange.getResponseHeaders().set("Content-Type",
                    name.endsWith(".png") ? "image/png" : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }
}
