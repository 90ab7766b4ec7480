/*
 * Stand-in for the usage collector's server, on this machine only. GET /config answers the
 * collector's settings; POST /events and /unverified-events store each request (path, app id,
 * content type and body) as one line of the store file; GET /received gives the stored lines back.
 *
 * Run: mvn -B compile exec:java -Dexec.mainClass=collectorserver.CollectorServer
 *      (optional -Dexec.args="PORT STORE_FILE", default 18731 target/collector-server/received.txt)
 */
package collectorserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class CollectorServer implements HttpHandler {
    public static final String CONFIG = "{\"refresh_interval\":3600000,"
            + "\"app_data\":{\"active_scan_interval\":1800,\"sleep_scan_interval\":3600},"
            + "\"app_usage\":{\"enabled\":true}}";

    private final HttpServer server;
    private final File store;

    private CollectorServer(int port, File store) throws IOException {
        this.store = store;
        store.getAbsoluteFile().getParentFile().mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    public static CollectorServer start(int port, File store) throws IOException {
        return new CollectorServer(port, store);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** What the server has stored so far. */
    public synchronized String received() throws IOException {
        return store.exists() ? new String(Files.readAllBytes(store.toPath()), "UTF-8") : "";
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        final String path = exchange.getRequestURI().getPath();
        final String method = exchange.getRequestMethod();
        if ("GET".equals(method) && path.equals("/config")) {
            answer(exchange, 200, CONFIG);
        } else if ("GET".equals(method) && path.equals("/received")) {
            answer(exchange, 200, received());
        } else if ("POST".equals(method) && (path.equals("/events") || path.equals("/unverified-events"))) {
            final String body = read(exchange.getRequestBody()).replace('\n', ' ');
            synchronized (this) {
                final OutputStream out = new FileOutputStream(store, true);
                out.write((path + "\t" + exchange.getRequestHeaders().getFirst("x-kii-appid") + "\t"
                        + exchange.getRequestHeaders().getFirst("Content-Type") + "\t" + body + "\n").getBytes("UTF-8"));
                out.close();
            }
            answer(exchange, 201, "");
        } else {
            answer(exchange, 404, "");
        }
    }

    private static String read(InputStream in) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        final byte[] bytes = body.getBytes("UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }

    public static void main(String[] args) throws Exception {
        final int port = args.length > 0 ? Integer.parseInt(args[0]) : 18731;
        final File store = new File(args.length > 1 ? args[1] : "target/collector-server/received.txt");
        final CollectorServer server = start(port, store);
        System.out.println("Collector stand-in listening on 127.0.0.1:" + server.getPort() + ", storing to " + store);
        Thread.currentThread().join();
    }
}
