// Stand-in for the app's two feed servers, which can't be had here: www.adserver.example (the
// start grid's feed and every icon) and www.stories.example (the exit list's feed). It serves a
// POST to either ads.php with the feed JSON built from its app records, and a GET of any other
// path with a plain placeholder icon. The app's URLs keep their host names: start() points the
// JVM's standard HTTP proxy setting at this server on 127.0.0.1.
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class FeedServer {

    /** One app record of the feed; a null field leaves its key out of the entry. */
    public static final class App {
        final int id;
        final String packageName;
        final String icon;
        final String appName;

        public App(int id, String packageName, String icon, String appName) {
            this.id = id;
            this.packageName = packageName;
            this.icon = icon;
            this.appName = appName;
        }
    }

    private static final Path ICON = Paths.get("stubs/feed/icon.png");
    private static FeedServer running;

    private volatile List<App> apps = new ArrayList<>();

    private FeedServer() {
    }

    /**
     * Starts the server once for this JVM, on a free port of 127.0.0.1, and points http.proxyHost
     * and http.proxyPort at it.
     */
    public static synchronized FeedServer start() throws IOException {
        if (running == null) {
            FeedServer feed = new FeedServer();
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", feed::answer);
            server.start();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
            running = feed;
        }
        return running;
    }

    /** The records served from now on; null leaves the feed without an answer (status 503). */
    public void serve(List<App> apps) {
        this.apps = apps;
    }

    /** Reads app records from a data file: one a line, id, package name, icon path and app name, tab-separated. */
    public static List<App> read(Path file) throws IOException {
        List<App> apps = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            apps.add(new App(Integer.parseInt(fields[0]), fields[1], fields[2], fields[3]));
        }
        return apps;
    }

    private void answer(HttpExchange exchange) throws IOException {
        List<App> served = apps;
        byte[] body;
        if (exchange.getRequestURI().getPath().endsWith("/ads.php") && "POST".equals(exchange.getRequestMethod())) {
            if (served == null) {
                exchange.sendResponseHeaders(503, -1);
                exchange.close();
                return;
            }
            body = feed(served).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        } else {
            body = Files.readAllBytes(ICON);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String feed(List<App> apps) {
        try {
            JSONArray data = new JSONArray();
            for (App app : apps) {
                data.put(new JSONObject().put("id", app.id).put("pk_name", app.packageName)
                        .put("icon", app.icon).put("app_name", app.appName));
            }
            return new JSONObject().put("data", data).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
