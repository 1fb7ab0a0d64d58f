/*
 * Stand-in for the servers the SDK talks to (the cw platform API, the zenvono user-centre and
 * gift API, the short-URL API): one small HTTP server on 127.0.0.1 and a free port, started by
 * the tests and by the example. Each area adds its routes with route(path, handler); a route
 * answers the request's parameters (query and form body) with a text body. Fixed outside
 * addresses reach it through the JVM's http.proxyHost / http.proxyPort (useAsProxy).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StubServer {

    /** Answers one request: its path and parameters; returns the body (text). */
    public interface Handler {
        String handle(String path, Map<String, String> params) throws Exception;
    }

    private final HttpServer server;

    public StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    }

    /** Starts a server with every area's routes. */
    public static StubServer start() throws IOException {
        StubServer stub = new StubServer();
        ZenvonoRoutes.register(stub);
        CwRoutes.register(stub);
        CwCentreRoutes.register(stub);
        ZenvonoGiftRoutes.register(stub);
        CwPayRoutes.register(stub);
        stub.server.start();
        return stub;
    }

    private int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Routes plain-http requests for fixed outside hosts here. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    public void route(String path, final Handler handler) {
        server.createContext(path, exchange -> {
            byte[] body;
            int status = 200;
            try {
                Map<String, String> params = new HashMap<>();
                parse(exchange.getRequestURI().getRawQuery(), params);
                parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
                String text = handler.handle(exchange.getRequestURI().getPath(), params);
                body = (text == null ? "" : text).getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                status = 500;
                body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            }
            send(exchange, status, body);
        });
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
