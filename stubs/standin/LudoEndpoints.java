package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's endpoints of the app's ludo screens (see AppServer). State: "ludo" from
 * ludo.json (games with followers, challenges with their chat, notifications; the players are the
 * shared members). The member is the one whose token the request carries; the coins are taken
 * from and given back to the shared members' balances (join money first).
 */
final class LudoEndpoints {

    private LudoEndpoints() {
    }

    static void register(Map<String, AppServer.Endpoint> endpoints, AppServer app) {
        app.state.add("ludo", AppServer.load("ludo.json").get("ludo"));
        endpoints.put("game_follow_status", (request, server) -> {
            JsonObject game = game(server, request.field("game_id"));
            if (game == null) {
                return AppServer.message("false", "Game not found");
            }
            JsonObject answer = AppServer.message("true", "");
            answer.addProperty("is_follower", String.valueOf(game.getAsJsonArray("followers").contains(new JsonPrimitive(request.field("member_id")))));
            return answer;
        });
        endpoints.put("follow_unfollow_game", (request, server) -> {
            JsonObject game = game(server, request.field("game_id"));
            if (game == null) {
                return AppServer.message("false", "Game not found");
            }
            JsonArray followers = game.getAsJsonArray("followers");
            JsonPrimitive member = new JsonPrimitive(request.field("member_id"));
            followers.remove(member);
            if (request.field("status").equals("1")) {
                followers.add(member);
                return AppServer.message("true", "Game Follow Successfully");
            }
            return AppServer.message("true", "Game Unfollow Successfully");
        });
        endpoints.put("create_challenge", (request, server) -> {
            JsonObject member = AppServer.byToken(server, request);
            JsonObject game = game(server, request.field("game_id"));
            int coin = coins(request.field("coin"));
            if (member == null || game == null) {
                return AppServer.message("false", member == null ? "Please login again" : "Game not found");
            }
            if (coin <= 0) {
                return AppServer.message("false", "Please enter valid coins");
            }
            if (!pay(server, memberId(server, member), coin)) {
                return AppServer.message("false", "Insufficient balance in your wallet");
            }
            JsonObject ludo = server.state.getAsJsonObject("ludo");
            int id = ludo.get("next_id").getAsInt();
            ludo.addProperty("next_id", id + 1);
            JsonObject challenge = new JsonObject();
            challenge.addProperty("ludo_challenge_id", String.valueOf(id));
            challenge.addProperty("auto_id", "LD" + (1000 + id));
            challenge.addProperty("game_id", request.field("game_id"));
            challenge.addProperty("member_id", memberId(server, member));
            challenge.addProperty("accepted_member_id", "0");
            challenge.addProperty("ludo_king_username", request.field("ludo_king_username"));
            challenge.addProperty("accepted_ludo_king_username", "");
            challenge.addProperty("coin", String.valueOf(coin));
            challenge.addProperty("winning_price", String.valueOf(coin * 2 - coin * 2 * ludo.get("fee_percent").getAsInt() / 100));
            challenge.addProperty("room_code", "");
            challenge.addProperty("accept_status", "0");
            challenge.addProperty("canceled_by", "0");
            challenge.addProperty("winner_id", "0");
            challenge.addProperty("date_created", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            challenge.addProperty("with_password", request.field("with_password").equals("1") ? "1" : "0");
            challenge.addProperty("challenge_password", request.field("challenge_password"));
            challenge.add("chat", new JsonArray());
            ludo.getAsJsonArray("challenges").add(challenge);
            for (JsonElement follower : game.getAsJsonArray("followers")) {
                notify(server, follower.getAsString(), "New challenge", name(member) + " made challenge "
                        + challenge.get("auto_id").getAsString() + " for " + coin + " coins");
            }
            return AppServer.message("true", "Challenge created successfully");
        });
        endpoints.put("accept_challenge", (request, server) -> {
            JsonObject member = AppServer.byToken(server, request);
            JsonObject challenge = challenge(server, request.field("ludo_challenge_id"));
            if (member == null || challenge == null) {
                return AppServer.message("false", member == null ? "Please login again" : "Challenge not found");
            }
            String memberId = memberId(server, member);
            if (!field(challenge, "accept_status").equals("0") || !field(challenge, "canceled_by").equals("0")) {
                return AppServer.message("false", "Challenge already accepted");
            }
            if (field(challenge, "member_id").equals(memberId)) {
                return AppServer.message("false", "You can not accept your own challenge");
            }
            if (!pay(server, memberId, coins(field(challenge, "coin")))) {
                return AppServer.message("false", "Insufficient balance in your wallet");
            }
            challenge.addProperty("accept_status", "1");
            challenge.addProperty("accepted_member_id", memberId);
            challenge.addProperty("accepted_ludo_king_username", request.field("accepted_ludo_king_username"));
            notify(server, field(challenge, "member_id"), "Challenge accepted",
                    name(member) + " accepted your challenge " + field(challenge, "auto_id"));
            return AppServer.message("true", "Challenge accepted successfully");
        });
        endpoints.put("cancel_challenge", (request, server) -> {
            JsonObject member = AppServer.byToken(server, request);
            JsonObject challenge = challenge(server, request.field("ludo_challenge_id"));
            if (member == null || challenge == null || !field(challenge, "member_id").equals(memberId(server, member))) {
                return AppServer.message("false", "Challenge not found");
            }
            if (!field(challenge, "accept_status").equals("0") || !field(challenge, "canceled_by").equals("0")) {
                return AppServer.message("false", "Challenge can not be canceled now");
            }
            challenge.addProperty("canceled_by", memberId(server, member));
            JsonObject balance = GameEndpoints.member(server, memberId(server, member));
            balance.addProperty("join_money", amount(balance, "join_money") + coins(field(challenge, "coin")));
            return AppServer.message("true", "Challenge canceled successfully");
        });
        JsonObject games = app.state.getAsJsonObject("ludo").getAsJsonObject("games");
        List<String> gameIds = new ArrayList<>(games.keySet());
        gameIds.add("");
        for (String gameId : gameIds) {
            String suffix = gameId.isEmpty() ? "" : "/" + gameId;
            endpoints.put("live_challenge_list" + suffix, (request, server) -> list(server, request, gameId, 0));
            endpoints.put("my_challenge_list" + suffix, (request, server) -> list(server, request, gameId, 1));
            endpoints.put("challenge_result_list" + suffix, (request, server) -> list(server, request, gameId, 2));
        }
        endpoints.put("ludo_leader_board", (request, server) -> {
            JsonObject ludo = server.state.getAsJsonObject("ludo");
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> entry : server.state.getAsJsonObject("members").entrySet()) {
                if (!entry.getValue().getAsJsonObject().has("first_name")) {
                    continue;
                }
                int won = 0;
                int coins = 0;
                for (JsonElement c : ludo.getAsJsonArray("challenges")) {
                    if (field(c.getAsJsonObject(), "winner_id").equals(entry.getKey())) {
                        won++;
                        coins += coins(field(c.getAsJsonObject(), "winning_price"));
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("member_id", entry.getKey());
                row.addProperty("name", name(entry.getValue().getAsJsonObject()));
                row.addProperty("total_win", String.valueOf(won));
                row.addProperty("winning_price", String.valueOf(coins));
                list.add(row);
            }
            List<JsonElement> rows = new ArrayList<>();
            list.forEach(rows::add);
            rows.sort((a, b) -> coins(field(b.getAsJsonObject(), "winning_price")) - coins(field(a.getAsJsonObject(), "winning_price")));
            JsonArray sorted = new JsonArray();
            rows.forEach(sorted::add);
            JsonObject answer = AppServer.message("true", "");
            answer.add("list", sorted);
            return answer;
        });
        endpoints.put("ludo_notification", (request, server) -> {
            JsonObject member = AppServer.byToken(server, request);
            JsonArray notifications = new JsonArray();
            if (member != null) {
                for (JsonElement n : server.state.getAsJsonObject("ludo").getAsJsonArray("notifications")) {
                    if (field(n.getAsJsonObject(), "member_id").equals(memberId(server, member))) {
                        notifications.add(n);
                    }
                }
            }
            JsonObject answer = AppServer.message("true", "");
            answer.add("notifications", notifications);
            return answer;
        });
        endpoints.put("ludo_chat_messages", (request, server) -> {
            JsonObject challenge = challenge(server, request.field("ludo_challenge_id"));
            JsonObject answer = AppServer.message(challenge == null ? "false" : "true", "");
            answer.add("messages", challenge == null ? new JsonArray() : challenge.getAsJsonArray("chat"));
            return answer;
        });
        // Stores the message and pushes it to the other player (as FCM answers: success and
        // failure); with no other player yet the push fails and says why.
        endpoints.put("ludo_chat_send", (request, server) -> {
            JsonObject member = AppServer.byToken(server, request);
            JsonObject challenge = challenge(server, request.field("ludo_challenge_id"));
            JsonObject answer = new JsonObject();
            if (member == null || challenge == null || request.field("message").trim().isEmpty()) {
                answer.addProperty("success", 0);
                answer.addProperty("failure", "Message not sent");
                return answer;
            }
            String memberId = memberId(server, member);
            String to = field(challenge, "member_id").equals(memberId) ? field(challenge, "accepted_member_id") : field(challenge, "member_id");
            if (!field(challenge, "member_id").equals(memberId) && !field(challenge, "accepted_member_id").equals(memberId)) {
                answer.addProperty("success", 0);
                answer.addProperty("failure", "You are not in this challenge");
                return answer;
            }
            if (to.equals("0")) {
                answer.addProperty("success", 0);
                answer.addProperty("failure", "Nobody has joined this challenge yet");
                return answer;
            }
            JsonObject message = new JsonObject();
            message.addProperty("member_id", memberId);
            message.addProperty("name", name(member));
            message.addProperty("message", request.field("message").trim());
            challenge.getAsJsonArray("chat").add(message);
            notify(server, to, "New message", name(member) + " (" + field(challenge, "auto_id") + "): " + request.field("message").trim());
            answer.addProperty("success", 1);
            answer.addProperty("failure", 0);
            return answer;
        });
    }

    /** kind 0: open challenges of the game; 1: the member's running ones; 2: the member's finished ones. */
    private static JsonObject list(AppServer server, AppServer.Request request, String gameId, int kind) {
        JsonObject member = AppServer.byToken(server, request);
        String memberId = member == null ? "" : memberId(server, member);
        JsonObject ludo = server.state.getAsJsonObject("ludo");
        JsonArray list = new JsonArray();
        for (JsonElement e : ludo.getAsJsonArray("challenges")) {
            JsonObject c = e.getAsJsonObject();
            boolean finished = !field(c, "canceled_by").equals("0") || !field(c, "winner_id").equals("0");
            boolean mine = field(c, "member_id").equals(memberId) || field(c, "accepted_member_id").equals(memberId);
            boolean shown = kind == 0 ? !finished && field(c, "accept_status").equals("0") : mine && (kind == 2) == finished;
            if (shown && (gameId.isEmpty() || field(c, "game_id").equals(gameId))) {
                list.add(row(server, c));
            }
        }
        JsonObject answer = AppServer.message("true", "");
        JsonObject game = ludo.getAsJsonObject("games").getAsJsonObject(gameId);
        answer.addProperty("ludo_game_name", game == null ? "Ludo" : field(game, "name"));
        answer.add("challenge_list", list);
        return answer;
    }

    /** A challenge as the lists send it: its fields plus both players' names and pictures. */
    private static JsonObject row(AppServer server, JsonObject c) {
        JsonObject row = c.deepCopy();
        row.remove("chat");
        JsonObject members = server.state.getAsJsonObject("members");
        JsonObject maker = members.getAsJsonObject(field(c, "member_id"));
        JsonObject taker = members.getAsJsonObject(field(c, "accepted_member_id"));
        row.addProperty("challenge_status", field(c, "canceled_by").equals("0") ? "1" : "0");
        row.addProperty("first_name", maker == null ? "" : field(maker, "first_name"));
        row.addProperty("last_name", maker == null ? "" : field(maker, "last_name"));
        row.addProperty("profile_image", maker == null ? "" : field(maker, "profile_image"));
        row.addProperty("accepted_member_name", taker == null ? "" : name(taker));
        row.addProperty("accepted_profile_image", taker == null ? "" : field(taker, "profile_image"));
        row.addProperty("added_result", "0");
        row.addProperty("accepted_result", "0");
        row.addProperty("player_id", field(c, "ludo_king_username"));
        row.addProperty("accepted_player_id", field(c, "accepted_ludo_king_username"));
        row.addProperty("notification_status", "0");
        return row;
    }

    private static String memberId(AppServer server, JsonObject member) {
        return field(member, "member_id");
    }

    private static JsonObject game(AppServer server, String id) {
        return server.state.getAsJsonObject("ludo").getAsJsonObject("games").getAsJsonObject(id);
    }

    private static JsonObject challenge(AppServer server, String id) {
        for (JsonElement e : server.state.getAsJsonObject("ludo").getAsJsonArray("challenges")) {
            if (field(e.getAsJsonObject(), "ludo_challenge_id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Takes coins from the member's balance; false (and nothing taken) when it is too low. */
    private static boolean pay(AppServer server, String memberId, int coins) {
        JsonObject member = GameEndpoints.member(server, memberId);
        return coins > 0 && AppServer.takeFee(member, coins);
    }

    private static double amount(JsonObject member, String key) {
        String value = field(member, key);
        return value.isEmpty() || value.equals("null") ? 0 : Double.parseDouble(value);
    }

    private static void notify(AppServer server, String memberId, String title, String message) {
        JsonObject n = new JsonObject();
        n.addProperty("member_id", memberId);
        n.addProperty("title", title);
        n.addProperty("message", message);
        n.addProperty("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        server.state.getAsJsonObject("ludo").getAsJsonArray("notifications").add(n);
    }

    private static int coins(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String name(JsonObject member) {
        String name = (field(member, "first_name") + " " + field(member, "last_name")).trim();
        return name.isEmpty() ? field(member, "user_name") : name;
    }

    private static String field(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
