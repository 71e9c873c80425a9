// Replacement of the fashion show's backend server for this app: a small working server on this machine
// (JDK HTTP server + Gson) that keeps its state in memory, seeded from stubs/server/seed.json.
package com.brivomex.fashionshow.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class ShowServer {

    public static final String SUCCESS = "1000";
    public static final String PARAM_ERROR = "1001";
    public static final String FAILED = "1002";
    public static final String TOKEN_EXPIRED = "1003";

    /** One path of the API: answers the data of a successful response, or throws Failure. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** A refused request: its code and message go back in the envelope. */
    public static class Failure extends Exception {
        final String code;

        public Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static class Request {
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public final JsonObject body;
        public final String token;
        public final byte[] raw;
        /** A token that the answer hands to the app (its "token" header). */
        public String replyToken;
        /** A message that a successful answer carries instead of "success" (e.g. an uploaded file's URL). */
        public String replyMessage;

        Request(String path, String query, byte[] raw, String token, boolean json) {
            this.path = path;
            this.raw = raw;
            this.token = token;
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        // a repeated name (checkboxes) keeps every value, joined by commas
                        this.query.merge(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)), (a, b) -> a + "," + b);
                    }
                }
            }
            JsonObject parsed = new JsonObject();
            if (json && raw.length > 0) {
                JsonElement element = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (element.isJsonObject()) {
                    parsed = element.getAsJsonObject();
                }
            }
            this.body = parsed;
        }

        /** A parameter from the JSON body or the query string. */
        public String param(String name) {
            JsonElement value = body.get(name);
            if (value != null && !value.isJsonNull()) {
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
            return query.get(name);
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }
    }

    private static ShowServer sRunning;
    private static Runnable sStop;

    final Gson gson = new Gson();
    final Map<String, Route> routes = new LinkedHashMap<>();
    private final String seedPath;
    JsonObject state;
    private HttpServer server;

    public ShowServer(String seedPath) throws IOException {
        this.seedPath = seedPath;
        reset();
        ConfigRoutes.register(this);
        LoginRoutes.register(this);
        AccountRoutes.register(this);
        SettingRoutes.register(this);
        HomeRoutes.register(this);
        SearchRoutes.register(this);
        MineRoutes.register(this);
        MessageRoutes.register(this);
        InviteRoutes.register(this);
        ExhibitRoutes.register(this);
        DemandRoutes.register(this);
        CollectionRoutes.register(this);
        CircleRoutes.register(this);
    }

    /** Throws away every change that requests made and loads the seed again. */
    public final synchronized void reset() throws IOException {
        state = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    /** The logged-in user whose token the request carries; an unknown token has expired. */
    public JsonObject user(Request request) throws Failure {
        JsonElement id = request.token == null ? null : state.getAsJsonObject("sessions").get(request.token);
        if (id == null) {
            throw new Failure(TOKEN_EXPIRED, "login time out");
        }
        for (JsonElement user : state.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) {
                return user.getAsJsonObject();
            }
        }
        throw new Failure(TOKEN_EXPIRED, "login time out");
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public JsonObject state() {
        return state;
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::serve);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The server the tests and the start share: started on the port of the app's setting. A test sandbox with
     *  other settings loads its own copy of this class: the copy that runs last holds the port. */
    public static synchronized ShowServer shared() throws IOException {
        Object holder = System.getProperties().get("fashionshow.server.stop");
        if (sRunning == null || holder != sStop) {
            if (holder instanceof Runnable) {
                ((Runnable) holder).run();
            }
            sRunning = new ShowServer(System.getProperty("fashionshow.seed", "stubs/server/seed.json"));
            sRunning.start(port());
            sStop = sRunning::stop;
            System.getProperties().put("fashionshow.server.stop", sStop);
        }
        return sRunning;
    }

    static int port() {
        String base = System.getProperty("fashionshow.api", "http://localhost:8090/");
        return Integer.parseInt(base.replaceAll("^.*:(\\d+)/?.*$", "$1"));
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        byte[] raw = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Request request = new Request(path, exchange.getRequestURI().getRawQuery(), raw,
                exchange.getRequestHeaders().getFirst("token"), type == null || type.contains("json"));
        Route route = routes.get(path);
        byte[] answer;
        String contentType = "application/json; charset=utf-8";
        int status = 200;
        if (route == null) {
            status = 404;
            answer = envelope(FAILED, "no such path: " + path, null);
        } else {
            try {
                Object data;
                synchronized (this) {
                    data = route.handle(request);
                }
                if (data instanceof Page) {
                    contentType = ((Page) data).type;
                    answer = ((Page) data).body;
                } else {
                    answer = envelope(SUCCESS, request.replyMessage == null ? "success" : request.replyMessage, data);
                }
            } catch (Failure failure) {
                answer = envelope(failure.code, failure.getMessage(), null);
            } catch (Exception e) {
                answer = envelope(FAILED, String.valueOf(e), null);
            }
        }
        System.out.println("[show-server] " + exchange.getRequestMethod() + " /" + path + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        if (request.replyToken != null) {
            exchange.getResponseHeaders().set("token", request.replyToken);
        }
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** A web page that a route serves as it is. */
    public static class Page {
        final byte[] body;
        final String type;

        public Page(String html) {
            this(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        }

        public Page(byte[] body, String type) {
            this.body = body;
            this.type = type;
        }
    }

    private byte[] envelope(String code, String message, Object data) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message);
        json.add("data", gson.toJsonTree(data));
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        shared();
        System.out.println("[show-server] listening on port " + port());
    }
}
