/*
 * Adds the store data to the shared server state and registers the store, balance, order, profile
 * and information handlers into the given map. Seeding never overwrites: a key already in
 * app.state is kept, and for "members" only ids not yet present are added. Each handler reads or
 * changes the JSON in app.state in place, so placed orders and profile edits persist for later
 * requests. The my_profile/<id> handlers are registered only when all_country is called, and only
 * for the members present at that moment.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in server's endpoints of the app's store, profile and information screens (see
 * AppServer), on the members of seed.json (found by their Bearer token) and store.json: products, orders,
 * countries and the information texts.
 */
final class StoreEndpoints {

    private StoreEndpoints() {
    }

    static void register(Map<String, AppServer.Endpoint> endpoints, AppServer app) {
        JsonObject seed = AppServer.load("store.json");
        for (String key : seed.keySet()) {
            if (!app.state.has(key)) {
                app.state.add(key, seed.get(key));
            } else if (key.equals("members")) {
                JsonObject members = app.state.getAsJsonObject(key);
                seed.getAsJsonObject(key).entrySet().forEach(e -> {
                    if (!members.has(e.getKey())) {
                        members.add(e.getKey(), e.getValue());
                    }
                });
            }
        }
        endpoints.put("product", (request, server) -> wrap("product", server.state.get("products")));
        endpoints.put("single_product", (request, server) -> {
            JsonObject product = product(server, request.field("product_id"));
            return product == null ? AppServer.message("false", "no such product") : wrap("product", product);
        });
        endpoints.put("my_balance", (request, server) -> {
            JsonObject member = AppServer.byToken(server, request);
            if (member == null) {
                return AppServer.message("false", "not signed in");
            }
            // both whole, or both with two decimals
            double wallet = Double.parseDouble(member.get("wallet_balance").getAsString());
            double join = Double.parseDouble(member.get("join_money").getAsString());
            boolean whole = wallet == Math.rint(wallet) && join == Math.rint(join);
            JsonObject balance = new JsonObject();
            balance.addProperty("wallet_balance", whole ? amount(wallet) : String.format("%.2f", wallet));
            balance.addProperty("join_money", whole ? amount(join) : String.format("%.2f", join));
            return wrap("member", balance);
        });
        // an order is paid from the join money first, then from the won money
        endpoints.put("product_order", (request, server) -> {
            JsonObject member = AppServer.byToken(server, request);
            JsonObject product = product(server, request.field("product_id"));
            if (member == null || product == null) {
                return AppServer.message("false", member == null ? "not signed in" : "no such product");
            }
            if (request.field("name").trim().isEmpty() || request.field("address").trim().isEmpty()) {
                return AppServer.message("false", "name and address are required");
            }
            double price = Double.parseDouble(product.get("product_selling_price").getAsString());
            if (!AppServer.takeFee(member, price, left -> new JsonPrimitive(amount(left)))) {
                return AppServer.message("false", "Insufficient balance");
            }
            JsonArray orders = server.state.getAsJsonArray("orders");
            JsonObject order = new JsonObject();
            order.addProperty("order_id", String.valueOf(orders.size() + 1));
            order.addProperty("no", "ORD" + (1000 + orders.size() + 1));
            order.addProperty("member_id", member.get("member_id").getAsString());
            order.addProperty("product_name", product.get("product_name").getAsString());
            order.addProperty("product_price", product.get("product_selling_price").getAsString());
            order.addProperty("name", request.field("name"));
            order.addProperty("address", request.field("address"));
            order.addProperty("order_status", "Hold");
            order.addProperty("created_date", LocalDate.now().toString());
            orders.add(order);
            return AppServer.message("true", "Order placed");
        });
        endpoints.put("my_order", (request, server) -> {
            JsonObject member = AppServer.byToken(server, request);
            JsonArray mine = new JsonArray();
            for (JsonElement order : server.state.getAsJsonArray("orders")) {
                if (member != null && order.getAsJsonObject().get("member_id").equals(member.get("member_id"))) {
                    mine.add(order);
                }
            }
            return wrap("my_orders", mine);
        });
        // "submit" says what changes: the push setting, or the profile fields ("save")
        endpoints.put("update_myprofile", (request, server) -> {
            JsonObject member = AppServer.byToken(server, request);
            if (member == null) {
                return AppServer.message("false", "not signed in");
            }
            JsonObject form = request.headers.getOrDefault("content-type", "").startsWith("multipart/") ? multipart(request) : request.body;
            if (form.has("profile_image")) {
                member.add("profile_image_file", form.get("profile_image"));
            }
            if (request.field("submit").equals("update_mobile")) {
                member.addProperty("mobile_no", request.field("mobile_no"));
                member.addProperty("country_code", request.field("country_code"));
                return AppServer.message("true", "Mobile number updated");
            }
            if (request.field("submit").equals("submit_push_noti")) {
                member.addProperty("push_noti", request.field("push_noti"));
                return AppServer.message("true", "Push notification updated");
            }
            String userName = form.has("user_name") ? form.get("user_name").getAsString() : "";
            for (Map.Entry<String, JsonElement> e : server.state.getAsJsonObject("members").entrySet()) {
                if (e.getValue() != member && e.getValue().getAsJsonObject().get("user_name").getAsString().equals(userName)) {
                    return AppServer.message("false", "User name already exists");
                }
            }
            if (userName.isEmpty() || !form.has("email_id") || form.get("email_id").getAsString().isEmpty()) {
                return AppServer.message("false", "User name and email are required");
            }
            for (String field : new String[]{"first_name", "last_name", "user_name", "email_id", "mobile_no", "dob", "gender", "country_code"}) {
                if (form.has(field)) {
                    member.add(field, form.get(field));
                }
            }
            return AppServer.message("true", "Profile updated successfully");
        });
        // the countries; the profile of every member is then served at my_profile/<member id>
        endpoints.put("all_country", (request, server) -> {
            for (String id : server.state.getAsJsonObject("members").keySet()) {
                endpoints.put("my_profile/" + id, (r, s) -> {
                    JsonObject member = server.state.getAsJsonObject("members").getAsJsonObject(id);
                    JsonObject profile = new JsonObject();
                    for (String field : new String[]{"first_name", "last_name", "user_name", "email_id", "mobile_no", "dob", "gender", "country_code", "profile_image"}) {
                        profile.addProperty(field, member.has(field) ? member.get(field).getAsString() : "null");
                    }
                    return AppServer.byToken(s, r) == member ? wrap("my_profile", profile) : AppServer.message("false", "not signed in");
                });
            }
            return wrap("all_country", server.state.get("all_country"));
        });
        endpoints.put("web_config", (request, server) -> wrap("web_config", server.state.get("web_config")));
        endpoints.put("terms_conditions", (request, server) -> wrap("terms_conditions",
                wrap("terms_conditions", server.state.get("terms_conditions"))));
        endpoints.put("about_us", (request, server) -> wrap("about_us", wrap("aboutus", server.state.get("about_us"))));
        endpoints.put("youtube_link", (request, server) -> wrap("youtube_links", server.state.get("youtube_links")));
    }

    /** The text fields of a multipart form, and the file part's file name. */
    private static JsonObject multipart(AppServer.Request request) {
        JsonObject form = new JsonObject();
        Matcher field = Pattern.compile("name=\"([^\"]+)\"\r\n\r\n(.*?)\r\n--", Pattern.DOTALL).matcher(request.text);
        while (field.find()) {
            form.addProperty(field.group(1), field.group(2));
        }
        Matcher file = Pattern.compile("name=\"([^\"]+)\"; filename=\"([^\"]*)\"").matcher(request.text);
        if (file.find()) {
            form.addProperty(file.group(1), file.group(2));
        }
        return form;
    }

    private static JsonObject product(AppServer server, String id) {
        for (JsonElement p : server.state.getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("product_id").getAsString().equals(id)) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whole amounts without decimals, others with two, as the app's balance rule expects. */
    private static String amount(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.2f", value);
    }

    static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }
}
