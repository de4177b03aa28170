/*
 * Serves local HTTP for payment tests: start binds a loopback ServerSocket, and a daemon accept
 * thread hands each connection to its own thread. On that thread, serve reads the request line,
 * the lower-cased headers and a Content-Length body, then replies with status 200 and the content
 * type and text that handle gives. handle normalizes the path and merges the query fields, then
 * the form-body fields (the body wins on a repeated key; a JSON body adds none), logs them and
 * dispatches. The orders map links the calls: createOrder adds an order and hands out its jwt_
 * token, which verify then requires, while setPaid or the dropped-user path change what verify and
 * checkoutPage report.
 */
package standin;

import com.google.gson.JsonObject;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the payment server of the in-tree Cashfree SDK (com.dorlera.cashfreesdk), which
 * cannot be had here: a small HTTP server on 127.0.0.1:8090 (androidx.core.text.OrderApiBase.baseUrl) answering create
 * order, verify, cancel, log, the JS template and the web checkout page. Orders stay unpaid
 * (verify answers PENDING, the web checkout FAILED) unless a test calls setPaid(orderId, true);
 * a cancelled order answers CANCELLED. Paths may come with a "billpay/" prefix (stage TEST) and
 * doubled slashes (PhonePe and Amazon create order: "//phonepepayment/..."), which the JDK's
 * HttpServer refuses, so this reads plain HTTP/1.1 from a socket, one request per connection.
 * Volley may repeat a post, so a create order with a known orderId answers again.
 */
public final class PaymentServer {

    public static final int PORT = 8090;

    /** Order id to its state: "PENDING", "SUCCESS" (set by a test), "CANCELLED". */
    public final Map<String, String> orders = new ConcurrentHashMap<>();
    /** Each request as "path field=value&..." in arrival order, for tests to read. */
    public final List<String> log = new CopyOnWriteArrayList<>();
    /** The web checkout's action template that sdk-util-js serves; "" = disabled (no OTP or customer-id forms). */
    public volatile String actionScript = "";

    private ServerSocket socket;

    public PaymentServer start() throws IOException {
        socket = new ServerSocket(PORT, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    new Thread(() -> serve(client)).start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "payment-server");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public void stop() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
        socket = null;
    }

    public void setPaid(String orderId, boolean paid) {
        orders.put(orderId, paid ? "SUCCESS" : "PENDING");
    }

    private void serve(Socket client) {
        try (Socket s = client) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String[] requestLine = line(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                int colon = header.indexOf(':');
                if (colon > 0) {
                    headers.put(header.substring(0, colon).trim().toLowerCase(), header.substring(colon + 1).trim());
                }
            }
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            String target = requestLine.length > 1 ? requestLine[1] : "/";
            int q = target.indexOf('?');
            String[] answer = handle(q < 0 ? target : target.substring(0, q), q < 0 ? null : target.substring(q + 1),
                    new String(body, StandardCharsets.UTF_8), String.valueOf(headers.get("authorization")));
            byte[] bytes = answer[1].getBytes(StandardCharsets.UTF_8);
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + answer[0] + "; charset=utf-8\r\nContent-Length: " + bytes.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(bytes);
            out.flush();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                bytes.write(b);
            }
        }
        return bytes.toString(StandardCharsets.ISO_8859_1);
    }

    /** The answer's content type and text for a request. */
    private String[] handle(String rawPath, String query, String requestBody, String token) {
        String path = rawPath.replaceAll("/+", "/").replaceFirst("^/", "")
                .replaceFirst("^billpay/", "").replaceAll("/$", "");
        Map<String, String> form = new HashMap<>();
        parse(query, form);
        parse(requestBody, form);
        log.add(path + " " + form);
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
                body = actionScript;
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
        return new String[]{type, body};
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

    public static void main(String[] args) throws IOException, InterruptedException {
        new PaymentServer().start();
        System.out.println("stand-in payment server on http://127.0.0.1:" + PORT + "/");
        Thread.currentThread().join();
    }
}
