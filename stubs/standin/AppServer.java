package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.DoubleFunction;

/**
 * Stand-in for the app's own server, which cannot be had here: a JDK HttpServer on localhost
 * (R.string.api points at it) answering each endpoint the app calls from in-memory state seeded
 * from seed.json beside this file. Each answer is computed from that state and the request.
 * Endpoints are added with the jobs that call them.
 */
public final class AppServer {

    public static final int PORT = 8089;

    /** One endpoint: gets the request, returns the JSON answer. */
    public interface Endpoint extends BiFunction<Request, AppServer, JsonObject> {
    }

    /** What the app sent: method, path after /api/, query and form or JSON body, headers. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final JsonObject body;
        public final Map<String, String> headers = new HashMap<>();
        /** The body as sent; a multipart form (a file among its parts) is read from it alone. */
        public final String text;

        Request(HttpExchange exchange, String path) throws IOException {
            method = exchange.getRequestMethod();
            this.path = path;
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            parseForm(exchange.getRequestURI().getRawQuery());
            text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject json = null;
            if (text.trim().startsWith("{")) {
                json = JsonParser.parseString(text).getAsJsonObject();
            } else if (!headers.getOrDefault("content-type", "").startsWith("multipart/")) {
                parseForm(text);
            }
            body = json != null ? json : new JsonObject();
            params.forEach(body::addProperty);
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }

        /** A field of the body or query, or "" when absent. */
        public String field(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }
    }

    /** The server's state: seed.json as read, changed by the requests. */
    public final JsonObject state;

    /** The text messages sent (reset codes), newest last; each is also printed. */
    public final List<String> sent = new ArrayList<>();

    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();

    private HttpServer server;

    public AppServer() {
        state = load("seed.json");
        Endpoints.register(endpoints, this);
    }

    /** Reads a data file beside this class; an area's endpoints seed their state from one. */
    public static JsonObject load(String name) {
        InputStream in = AppServer.class.getResourceAsStream(name);
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Starts on PORT of 127.0.0.1; returns this. */
    public AppServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/api/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length()).replaceAll("/+$", "");
        Endpoint endpoint = endpoints.get(path);
        // "dashboard/7": an endpoint registered as "dashboard" gets the ids after it in request.path
        for (String head = path; endpoint == null && head.lastIndexOf('/') > 0; ) {
            head = head.substring(0, head.lastIndexOf('/'));
            endpoint = endpoints.get(head);
        }
        int code = 200;
        JsonObject answer;
        if (endpoint == null) {
            code = 404;
            answer = message("false", "no such endpoint: " + path);
        } else {
            try {
                answer = endpoint.apply(new Request(exchange, path), this);
            } catch (RuntimeException e) {
                code = 500;
                answer = message("false", String.valueOf(e.getMessage()));
            }
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public void send(String to, String text) {
        sent.add(text);
        System.out.println("[text message to " + to + "] " + text);
    }

    /** {"status": status, "message": message}, the app's usual reply shape. */
    public static JsonObject message(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    /** The member whose api_token the request's Authorization header carries ("Bearer TOKEN"), or null. */
    public static JsonObject byToken(AppServer server, Request request) {
        String auth = request.headers.getOrDefault("authorization", "");
        String token = auth.startsWith("Bearer ") ? auth.substring(7) : "";
        for (JsonElement m : server.state.getAsJsonObject("members").asMap().values()) {
            JsonElement memberToken = m.getAsJsonObject().get("api_token");
            if (!token.isEmpty() && memberToken != null && !memberToken.isJsonNull() && token.equals(memberToken.getAsString())) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    /** Takes a fee off the member, join money first, then win money ("wallet_balance"); false (nothing taken) when both are too low. */
    public static boolean takeFee(JsonObject member, double fee) {
        return takeFee(member, fee, JsonPrimitive::new);
    }

    /** As takeFee(member, fee), storing the balances left in the form given. */
    public static boolean takeFee(JsonObject member, double fee, DoubleFunction<JsonPrimitive> form) {
        double join = amount(member, "join_money");
        double win = amount(member, "wallet_balance");
        if (join + win < fee) {
            return false;
        }
        double fromJoin = Math.min(join, fee);
        member.add("join_money", form.apply(join - fromJoin));
        member.add("wallet_balance", form.apply(win - (fee - fromJoin)));
        return true;
    }

    /** A member's or row's amount under that key; 0 when absent. */
    static double amount(JsonObject member, String key) {
        JsonElement v = member.get(key);
        return v == null || v.isJsonNull() ? 0 : Double.parseDouble(v.getAsString());
    }

    public static void main(String[] args) throws IOException {
        new AppServer().start();
        System.out.println("stand-in server on http://127.0.0.1:" + PORT + "/api/");
    }
}
