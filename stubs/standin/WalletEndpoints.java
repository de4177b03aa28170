/*
 * Copies the wallet data into the shared server state, replacing any keys it shares, resets
 * gateway_orders to empty, and registers the wallet and add-money handlers. Most handlers start
 * with wallet, which matches the dashboard path id or the bearer token against members and, for an
 * unknown token, adds an empty member under "token:<token>"; without a token it throws. Adding
 * money runs in order: order records a pending "order_<n>" tied to the wallet's token, then verify
 * settles it once as paid or failed, and a paid order goes through credit, which raises join_money
 * and puts a new row at the head of transactions.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/**
 * The stand-in server's endpoints of the app's wallet screens (see AppServer), on the members
 * of seed.json and wallet.json: one wallet per member id (its token, win money "wallet_balance", "join_money",
 * history newest first), the payment and withdraw methods. Gateway orders are kept under
 * "gateway_orders" until their verification credits the wallet once.
 */
final class WalletEndpoints {

    private WalletEndpoints() {
    }

    static void register(Map<String, AppServer.Endpoint> endpoints, AppServer app) {
        JsonObject seed = AppServer.load("wallet.json");
        seed.entrySet().forEach(e -> app.state.add(e.getKey(), e.getValue()));
        app.state.add("gateway_orders", new JsonObject());
        // dashboard/{member_id}: the member with its balances and totals
        endpoints.put("dashboard", (request, server) -> dashboard(wallet(request, server)));
        endpoints.put("transaction", (request, server) -> {
            JsonObject answer = new JsonObject();
            answer.add("transaction", wallet(request, server).get("transactions"));
            return answer;
        });
        endpoints.put("withdraw_method", (request, server) -> {
            wallet(request, server);
            JsonObject answer = AppServer.message("true", "");
            answer.add("withdraw_method", server.state.get("withdraw_methods"));
            return answer;
        });
        endpoints.put("withdraw", (request, server) -> withdraw(request, server, wallet(request, server)));
        endpoints.put("payment", (request, server) -> {
            wallet(request, server);
            JsonObject answer = AppServer.message("true", "");
            answer.addProperty("min_addmoney", server.state.get("min_addmoney").getAsString());
            answer.add("payment", server.state.get("payment_methods"));
            return answer;
        });
        // gateway orders: each answers in the shape its listener reads
        endpoints.put("create_order", (request, server) -> {
            JsonObject order = order(request, server, "RazorPay");
            JsonObject answer = AppServer.message("true", "");
            answer.addProperty("receipt", "rcpt_" + order.get("order_id").getAsString());
            answer.addProperty("key_id", "rzp_test_standin");
            answer.add("order_id", order.get("order_id"));
            answer.addProperty("currency", "INR");
            return answer;
        });
        endpoints.put("payu_order", (request, server) -> {
            JsonObject order = order(request, server, "PayU");
            JsonObject answer = AppServer.message("true", "");
            answer.add("order_id", order.get("order_id"));
            answer.addProperty("transaction_id", "txn_" + order.get("order_id").getAsString());
            return answer;
        });
        endpoints.put("cashfree_order", (request, server) -> {
            JsonObject order = order(request, server, "Cashfree");
            JsonObject session = new JsonObject();
            session.add("order_id", order.get("order_id"));
            session.addProperty("session_id", "session_" + order.get("order_id").getAsString());
            return AppServer.message("true", session.toString());
        });
        // verifications: the stand-in gateways report paid only when a test set them paid; an
        // order reported paid here is credited (once) to the wallet that made it
        endpoints.put("razorpay_response", (request, server) -> verify(request, server,
                ("pay_" + request.field("order_id")).equals(request.field("payment_id"))));
        endpoints.put("payu_response", (request, server) -> verify(request, server, request.field("status").equals("success")));
        endpoints.put("cashfree_token", (request, server) -> {
            JsonObject order = order(request, server, "Cashfree");
            JsonObject answer = AppServer.message("true", "");
            answer.add("order_id", order.get("order_id"));
            answer.addProperty("token", "cftoken_" + order.get("order_id").getAsString());
            return answer;
        });
        // the drop-in checkout verifies paid orders only; the in-tree SDK sends its "txStatus"
        endpoints.put("cashfree_response", (request, server) -> verify(request, server,
                request.field("txStatus").isEmpty() || request.field("txStatus").equals("SUCCESS")));
        // a payment that did not end paid: "true" only if the order was paid already
        endpoints.put("order_status", (request, server) -> verify(request, server, false));
        endpoints.put("paystack_response", (request, server) -> {
            JsonObject wallet = wallet(request, server);
            String reference = request.field("reference");
            if (reference.isEmpty() || server.state.getAsJsonObject("gateway_orders").has(reference)) {
                return AppServer.message("false", "Unknown or used reference");
            }
            JsonObject order = new JsonObject();
            order.addProperty("status", "paid");
            server.state.getAsJsonObject("gateway_orders").add(reference, order);
            credit(wallet, Double.parseDouble(request.field("amount")), "Add money by PayStack");
            return AppServer.message("true", "Money added");
        });
    }

    /** The caller's wallet, found by the bearer token; a member not seen before gets an empty one. */
    static JsonObject wallet(AppServer.Request request, AppServer server) {
        String token = request.headers.getOrDefault("authorization", "").replaceFirst("^Bearer ", "");
        JsonObject wallets = server.state.getAsJsonObject("members");
        String pathId = request.path.startsWith("dashboard/") ? request.path.substring("dashboard/".length()) : "";
        for (Map.Entry<String, JsonElement> e : wallets.entrySet()) {
            JsonObject wallet = e.getValue().getAsJsonObject();
            if (e.getKey().equals(pathId) || !token.isEmpty() && wallet.has("api_token") && token.equals(wallet.get("api_token").getAsString())) {
                return wallet;
            }
        }
        if (token.isEmpty()) {
            throw new IllegalArgumentException("Unauthenticated.");
        }
        JsonObject wallet = new JsonObject();
        wallet.addProperty("api_token", token);
        wallet.addProperty("wallet_balance", 0.0);
        wallet.addProperty("join_money", 0.0);
        wallet.addProperty("next_id", 1);
        wallet.add("transactions", new JsonArray());
        wallets.add("token:" + token, wallet);
        return wallet;
    }

    static JsonObject dashboard(JsonObject wallet) {
        double won = 0;
        double withdrawn = 0;
        for (JsonElement row : wallet.getAsJsonArray("transactions")) {
            won += Double.parseDouble(row.getAsJsonObject().get("win_money").getAsString());
            withdrawn += Double.parseDouble(row.getAsJsonObject().get("withdraw").getAsString());
        }
        JsonObject member = wallet.deepCopy();
        member.remove("api_token");
        member.remove("password");
        member.remove("transactions");
        JsonObject totWin = new JsonObject();
        totWin.addProperty("total_win", won);
        JsonObject totWithdraw = new JsonObject();
        totWithdraw.addProperty("tot_withdraw", withdrawn);
        JsonObject answer = AppServer.message("true", "");
        answer.addProperty("member", member.toString());
        answer.addProperty("tot_win", totWin.toString());
        answer.addProperty("tot_withdraw", totWithdraw.toString());
        return answer;
    }

    /** Takes the amount (in coins) from the win money, for the chosen method and account. */
    static JsonObject withdraw(AppServer.Request request, AppServer server, JsonObject wallet) {
        String method = request.field("withdraw_method");
        String account = request.field("pyatmnumber");
        double amount;
        try {
            amount = Double.parseDouble(request.field("amount"));
        } catch (NumberFormatException e) {
            return AppServer.message("false", "Enter a valid amount");
        }
        boolean known = false;
        for (JsonElement m : server.state.getAsJsonArray("withdraw_methods")) {
            known |= m.getAsJsonObject().get("withdraw_method").getAsString().equals(method);
        }
        if (!known || account.isEmpty()) {
            return AppServer.message("false", "Choose a withdraw method and enter its account");
        }
        if (amount < server.state.get("min_withdraw").getAsDouble()) {
            return AppServer.message("false", "Minimum withdraw is " + server.state.get("min_withdraw").getAsString());
        }
        double balance = wallet.get("wallet_balance").getAsDouble();
        if (amount > balance) {
            return AppServer.message("false", "Insufficient win money");
        }
        wallet.addProperty("wallet_balance", balance - amount);
        addRow(wallet, "Withdraw to " + method + " " + account, "0", "0", fmt(amount));
        return AppServer.message("true", "Withdraw request sent");
    }

    /** A pending order of the gateway for the "amount" (coins) the app sends. */
    static JsonObject order(AppServer.Request request, AppServer server, String gateway) {
        JsonObject wallet = wallet(request, server);
        double amount = Double.parseDouble(request.field("amount"));
        if (amount < server.state.get("min_addmoney").getAsDouble()) {
            throw new IllegalArgumentException("Minimum amount is " + server.state.get("min_addmoney").getAsString());
        }
        JsonObject orders = server.state.getAsJsonObject("gateway_orders");
        String id = "order_" + (orders.size() + 1);
        JsonObject order = new JsonObject();
        order.addProperty("order_id", id);
        order.addProperty("gateway", gateway);
        order.addProperty("amount", amount);
        order.addProperty("token", wallet.get("api_token").getAsString());
        order.addProperty("status", "pending");
        orders.add(id, order);
        return order;
    }

    /** Settles the "order_id" once: paid credits the order's wallet, else the order fails. */
    static JsonObject verify(AppServer.Request request, AppServer server, boolean paid) {
        JsonElement found = server.state.getAsJsonObject("gateway_orders").get(request.field("order_id"));
        if (found == null) {
            return AppServer.message("false", "Unknown order");
        }
        JsonObject order = found.getAsJsonObject();
        String status = order.get("status").getAsString();
        if (!status.equals("pending")) {
            return AppServer.message(String.valueOf(status.equals("paid")), "Order already " + status);
        }
        if (!paid) {
            order.addProperty("status", "failed");
            return AppServer.message("false", "Payment not completed");
        }
        order.addProperty("status", "paid");
        JsonObject wallet = null;
        for (Map.Entry<String, JsonElement> e : server.state.getAsJsonObject("members").entrySet()) {
            if (e.getValue().getAsJsonObject().has("api_token")
                    && e.getValue().getAsJsonObject().get("api_token").getAsString().equals(order.get("token").getAsString())) {
                wallet = e.getValue().getAsJsonObject();
            }
        }
        credit(wallet, order.get("amount").getAsDouble(), "Add money by " + order.get("gateway").getAsString());
        return AppServer.message("true", "Money added");
    }

    static void credit(JsonObject wallet, double amount, String note) {
        wallet.addProperty("join_money", wallet.get("join_money").getAsDouble() + amount);
        addRow(wallet, note, fmt(amount), fmt(amount), "0");
    }

    private static void addRow(JsonObject wallet, String note, String joinMoney, String deposit, String withdraw) {
        int id = wallet.get("next_id").getAsInt();
        wallet.addProperty("next_id", id + 1);
        JsonObject row = new JsonObject();
        row.addProperty("transaction_id", String.valueOf(id));
        row.addProperty("note", note);
        row.addProperty("match_id", "0");
        row.addProperty("note_id", "0");
        row.addProperty("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        row.addProperty("join_money", joinMoney);
        row.addProperty("win_money", "0");
        row.addProperty("deposit", deposit);
        row.addProperty("withdraw", withdraw);
        JsonArray rows = new JsonArray();
        rows.add(row);
        rows.addAll(wallet.getAsJsonArray("transactions"));
        wallet.add("transactions", rows);
    }

    private static String fmt(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
    }
}
