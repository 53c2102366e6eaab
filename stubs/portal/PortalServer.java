// Stand-in for the portal server, which can't be had here. It serves the calls the app makes:
// push-token registration, search pages and the top-search ranking of the notibar.
// Start it with: java stubs/portal/PortalServer.java PORT
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PortalServer {

    /** The push tokens registered so far, oldest first. */
    public final List<String> tokens = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> searches = new HashMap<>();
    private List<String> lastRanking = new ArrayList<>();
    private final HttpServer server;

    public PortalServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> form = form(exchange);
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + form);
            if (path.equals("/api/push/updatePushToken")) {
                tokens.add(form.get("token"));
                respond(exchange, 200, "application/json", "{\"result\":\"1\"}");
            } else if (path.equals("/api/search/rank")) {
                respond(exchange, 200, "application/json", rank());
            } else if (path.equals("/search.php") && form.get("q") != null) {
                synchronized (this) {
                    searches.merge(form.get("q"), 1, Integer::sum);
                }
                respond(exchange, 200, "text/html; charset=utf-8", "<html><body><h1>"
                        + form.get("q").replace("&", "&amp;").replace("<", "&lt;") + "</h1></body></html>");
            } else if (path.equals("/")) {
                respond(exchange, 200, "text/html; charset=utf-8",
                        "<html><body><form action=\"search.php\"><input name=\"q\"></form></body></html>");
            } else {
                respond(exchange, 404, "text/plain", "not found");
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(1);
    }

    /**
     * The 10 most searched words, most first, each with its move since the last ranking answered:
     * NEW, ▲n (up n places), ▼n (down n places) or - (same place).
     */
    private synchronized String rank() {
        List<String> ranking = new ArrayList<>(searches.keySet());
        ranking.sort((a, b) -> searches.get(a).equals(searches.get(b))
                ? a.compareTo(b) : searches.get(b) - searches.get(a));
        ranking = new ArrayList<>(ranking.subList(0, Math.min(10, ranking.size())));
        StringBuilder json = new StringBuilder("{\"result\":\"1\",\"list\":[");
        for (int i = 0; i < ranking.size(); i++) {
            int before = lastRanking.indexOf(ranking.get(i));
            String status = before < 0 ? "NEW" : before > i ? "▲" + (before - i) : before < i ? "▼" + (i - before) : "-";
            json.append(i == 0 ? "" : ",").append("{\"title\":\"")
                    .append(ranking.get(i).replace("\\", "\\\\").replace("\"", "\\\""))
                    .append("\",\"status\":\"").append(status).append("\"}");
        }
        lastRanking = ranking;
        return json.append("]}").toString();
    }

    /** The query string and the url-encoded form body, as one map. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void respond(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        PortalServer server = new PortalServer(Integer.parseInt(args[0]));
        System.out.println("Portal stand-in on http://127.0.0.1:" + server.port() + "/");
    }
}
