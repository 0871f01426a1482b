/*
 * Stand-in for the maker's back-end servers, which can't be had: one HTTP server on a free
 * loopback port (the JDK's com.sun.net.httpserver), started by the app's start and by the tests in
 * the same run. It keeps its state in memory and answers each path that the code calls, in the
 * shape the code parses, computed from that state and the request. The app keeps its own
 * addresses; the start and the tests point them here with rebase().
 */
package com.alnevio.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** Answers one path. */
    public interface Route {
        String answer(Request request) throws Exception;
    }

    /** One request as the routes read it: path, headers, query, form fields and multipart parts. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, List<String>> headers;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> parts = new LinkedHashMap<>();
        public final byte[] body;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            URI uri = exchange.getRequestURI();
            path = uri.getPath();
            headers = exchange.getRequestHeaders();
            body = readAll(exchange.getRequestBody());
            parseQuery(uri.getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(type.substring(type.indexOf("boundary=") + 9).split(";")[0].trim());
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        public String header(String name) {
            List<String> values = headers.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        private void parseQuery(String query) throws IOException {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(key, value);
            }
        }

        private void parseMultipart(String boundary) {
            if (boundary.startsWith("\"")) {
                boundary = boundary.substring(1, boundary.length() - 1);
            }
            byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, mark, 0);
            while (start >= 0) {
                int headStart = start + mark.length + 2;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
                int next = indexOf(body, mark, headStart);
                if (headEnd < 0 || next < 0) {
                    return;
                }
                String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
                int nameAt = head.indexOf("name=\"");
                String name = head.substring(nameAt + 6, head.indexOf('"', nameAt + 6));
                byte[] value = new byte[next - 2 - (headEnd + 4)];
                System.arraycopy(body, headEnd + 4, value, 0, value.length);
                parts.put(name, value);
                if (!head.contains("filename=")) {
                    params.put(name, new String(value, StandardCharsets.UTF_8));
                }
                start = next;
            }
        }
    }

    public static final com.google.gson.Gson GSON = new com.google.gson.Gson();

    /** Each service's state. */
    public final Accounts accounts = new Accounts();
    public LogService logs;
    public WalletService wallet;
    public TimeDeposits deposits;
    public PluginPayments pluginPayments;
    public UserCenter userCenter;

    private final HttpServer server;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();

    private StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in server");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
    }

    /** Starts a server with every service's routes on a free loopback port. */
    public static StandInServer start() throws IOException {
        StandInServer standIn = new StandInServer();
        LogService.register(standIn);
        WalletService.register(standIn);
        standIn.userCenter = UserCenter.register(standIn);
        TimeDeposits.register(standIn);
        PluginPayments.register(standIn);
        AppMe.register(standIn);
        AppCredit.register(standIn);
        AppFriends.register(standIn);
        WebPages.register(standIn);
        standIn.server.start();
        return standIn;
    }

    public void stop() {
        server.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** http://127.0.0.1:port */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** The app's address with its scheme and host replaced by this server's; the path stays. */
    public String rebase(String address) {
        URI uri = URI.create(address);
        String rest = address.substring(address.indexOf(uri.getRawAuthority()) + uri.getRawAuthority().length());
        return url() + rest;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try {
            Request request = new Request(exchange);
            Route route = routes.get(request.path);
            // A path registered as "/a/b/*" answers every path below "/a/b/" (ids in the path).
            for (Map.Entry<String, Route> prefix : routes.entrySet()) {
                String key = prefix.getKey();
                if (route == null && key.endsWith("/*") && request.path.startsWith(key.substring(0, key.length() - 1))) {
                    route = prefix.getValue();
                }
            }
            if (route == null) {
                status = 404;
                answer = "{\"code\":404,\"msg\":\"no such path: " + request.path + "\"}";
            } else {
                answer = route.answer(request);
                // A REST refusal (timestamp, status, error, message, path) goes out with its own
                // HTTP status, as a Spring server sends it.
                if (answer.startsWith("{\"timestamp\"") && answer.contains("\"path\"")) {
                    status = GSON.fromJson(answer, com.google.gson.JsonObject.class).get("status").getAsInt();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = "{\"code\":500,\"msg\":\"" + e + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
