package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the payment server of the in-tree Cashfree SDK (com.dorlera.cashfreesdk), which
 * cannot be had here: a JDK HttpServer on 127.0.0.1:8090 (androidx.core.text.i.b) answering create
 * order, verify, cancel, log, the JS template and the web checkout page. Orders stay unpaid
 * (verify answers PENDING, the web checkout FAILED) unless a test calls setPaid(orderId, true);
 * a cancelled order answers CANCELLED. Paths may come with a "billpay/" prefix (stage TEST) and
 * doubled slashes; Volley may repeat a post, so a create order with a known orderId answers again.
 */
public final class PaymentServer {

    public static final int PORT = 8090;

    /** Order id to its state: "PENDING", "SUCCESS" (set by a test), "CANCELLED". */
    public final Map<String, String> orders = new ConcurrentHashMap<>();
    /** Each request as "path field=value&..." in arrival order, for tests to read. */
    public final List<String> log = new CopyOnWriteArrayList<>();

    private HttpServer server;

    public PaymentServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public void setPaid(String orderId, boolean paid) {
        orders.put(orderId, paid ? "SUCCESS" : "PENDING");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "")
                .replaceFirst("^billpay/", "").replaceAll("/$", "");
        Map<String, String> form = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), form);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
        log.add(path + " " + form);
        String token = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        String type = "application/json";
        String body;
        switch (path) {
            case "checkout/post/upi-submit":
            case "phonepepayment/processpayment":
            case "amazonpayment/processpayment":
                body = createOrder(path, form, token).toString();
                break;
            case "upi/checkStatusPayRequest":
            case "phonepepayment/checkstatus":
            case "amazonpayment/checkstatus":
                body = verify(form, token).toString();
                break;
            case "upi/droppedUserStatus":
                if (orders.containsKey(form.getOrDefault("orderId", ""))) {
                    orders.put(form.get("orderId"), "CANCELLED");
                }
                body = "{\"status\":\"OK\"}";
                break;
            case "sdk-util-log":
                body = "{\"status\":\"OK\"}";
                break;
            case "sdk-util-js":
                type = "application/javascript";
                body = "";
                break;
            case "checkout/post/submit":
                type = "text/html";
                body = checkoutPage(form);
                break;
            case "amazonpay/init":
                type = "text/html";
                body = "<html><body>Amazon Pay</body></html>";
                break;
            default:
                body = "{\"status\":\"ERROR\",\"message\":\"no such path: " + path + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject createOrder(String path, Map<String, String> form, String token) {
        JsonObject answer = new JsonObject();
        String orderId = form.getOrDefault("orderId", "");
        if (orderId.isEmpty() || form.getOrDefault("appId", "").isEmpty() || !token.startsWith("Bearer ")
                || token.length() <= "Bearer ".length()) {
            answer.addProperty("status", "ERROR");
            answer.addProperty("message", "orderId, appId and the order token are needed");
            return answer;
        }
        orders.putIfAbsent(orderId, "PENDING");
        answer.addProperty("status", "OK");
        answer.addProperty("transactionId", "cftx_" + orderId);
        answer.addProperty("jwtToken", "jwt_" + orderId);
        String amount = form.getOrDefault("orderAmount", "0");
        if (path.startsWith("phonepe")) {
            JsonObject inner = new JsonObject();
            inner.addProperty("redirectURL", "phonepe://pay?txn=cftx_" + orderId);
            JsonObject data = new JsonObject();
            data.add("data", inner);
            answer.add("data", data);
        } else if (path.startsWith("amazon")) {
            answer.addProperty("merchantName", "Online Casino");
        } else {
            answer.addProperty("payLink", "upi://pay?pa=casino@standin&pn=Online%20Casino&tr=cftx_" + orderId + "&am=" + amount + "&cu=INR");
            JsonObject gpay = new JsonObject();
            gpay.addProperty("orderId", orderId);
            gpay.addProperty("amount", amount);
            answer.addProperty("gpay", gpay.toString());
        }
        return answer;
    }

    private JsonObject verify(Map<String, String> form, String token) {
        String orderId = form.getOrDefault("orderId", "");
        String state = orders.get(orderId);
        JsonObject answer = new JsonObject();
        if (state == null || !token.startsWith("Bearer jwt_")) {
            answer.addProperty("txStatus", "FAILED");
            answer.addProperty("txMsg", "Unknown order");
        } else {
            answer.addProperty("txStatus", state);
            answer.addProperty("txMsg", state.equals("SUCCESS") ? "Transaction successful" : "Awaiting payment");
        }
        answer.addProperty("orderId", orderId);
        answer.addProperty("referenceId", "ref_" + orderId);
        answer.addProperty("orderAmount", form.getOrDefault("orderAmount", ""));
        return answer;
    }

    private String checkoutPage(Map<String, String> form) {
        String orderId = form.getOrDefault("orderId", "");
        String state = orders.getOrDefault(orderId, "PENDING");
        JsonObject result = new JsonObject();
        result.addProperty("txStatus", state.equals("SUCCESS") ? "SUCCESS" : "FAILED");
        result.addProperty("orderId", orderId);
        result.addProperty("referenceId", "ref_" + orderId);
        result.addProperty("txMsg", state.equals("SUCCESS") ? "Transaction successful" : "Payment not completed");
        result.addProperty("orderAmount", form.getOrDefault("orderAmount", ""));
        return "<html><body><p>Order " + orderId + "</p><script>PaymentJSInterface.paymentResponse('"
                + result.toString().replace("'", "\\'") + "');</script></body></html>";
    }

    private static void parse(String text, Map<String, String> into) {
        if (text == null || text.isEmpty() || text.trim().startsWith("{")) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    public static void main(String[] args) throws IOException {
        new PaymentServer().start();
        System.out.println("stand-in payment server on http://127.0.0.1:" + PORT + "/");
    }
}
