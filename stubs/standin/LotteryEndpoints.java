package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;

/**
 * The stand-in server's endpoints of the app's lottery screens (see AppServer). Lotteries and
 * members are those of seed.json; the member is the one whose token the request's Bearer header
 * carries. Joining takes the entry fee from join_money first, then wallet_balance.
 */
final class LotteryEndpoints {

    private LotteryEndpoints() {
    }

    static void register(Map<String, AppServer.Endpoint> endpoints, AppServer app) {
        JsonObject seed = AppServer.load("lottery.json");
        app.state.add("lotteries", seed.getAsJsonArray("lotteries"));

        // lottery screen balance: {member: {wallet_balance, join_money}}
        endpoints.put("lottery_balance", (request, server) -> {
            JsonObject member = AppServer.byToken(server, request);
            if (member == null) {
                return AppServer.message("false", "Unauthorized");
            }
            JsonObject answer = new JsonObject();
            JsonObject balance = new JsonObject();
            balance.add("wallet_balance", member.get("wallet_balance"));
            balance.add("join_money", member.get("join_money"));
            answer.add("member", balance);
            return answer;
        });
        endpoints.put("lottery_ongoing", (request, server) -> list(request, server, "ongoing"));
        endpoints.put("lottery_result", (request, server) -> list(request, server, "result"));
        // joined members of one lottery: {joined_member: [{user_name}]}
        endpoints.put("lottery_joined_member", (request, server) -> {
            JsonObject lottery = byField(server.state.getAsJsonArray("lotteries"), "lottery_id", request.field("lottery_id"));
            JsonArray names = new JsonArray();
            for (JsonElement id : lottery == null ? new JsonArray() : lottery.getAsJsonArray("joined")) {
                JsonObject m = server.state.getAsJsonObject("members").getAsJsonObject(id.getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("user_name", m == null ? "member " + id.getAsString() : field(m, "user_name"));
                names.add(row);
            }
            JsonObject answer = AppServer.message("true", "");
            answer.add("joined_member", names);
            return answer;
        });
        // register: {submit: joinnow, lottery_id, member_id}
        endpoints.put("lottery_join", (request, server) -> {
            JsonObject member = AppServer.byToken(server, request);
            JsonObject lottery = byField(server.state.getAsJsonArray("lotteries"), "lottery_id", request.field("lottery_id"));
            if (member == null || !field(member, "member_id").equals(request.field("member_id"))) {
                return AppServer.message("false", "Unauthorized");
            }
            if (lottery == null || !"ongoing".equals(field(lottery, "status")) || !"joinnow".equals(request.field("submit"))) {
                return AppServer.message("false", "No such lottery");
            }
            JsonArray joined = lottery.getAsJsonArray("joined");
            if (joined.contains(member.get("member_id"))) {
                return AppServer.message("false", "Already registered");
            }
            if (joined.size() >= Integer.parseInt(field(lottery, "lottery_size"))) {
                return AppServer.message("false", "Lottery is full");
            }
            BigDecimal fee = new BigDecimal(field(lottery, "lottery_fees"));
            BigDecimal joinMoney = new BigDecimal(field(member, "join_money"));
            BigDecimal wallet = new BigDecimal(field(member, "wallet_balance"));
            if (joinMoney.add(wallet).compareTo(fee) < 0) {
                return AppServer.message("false", "Insufficient balance");
            }
            BigDecimal fromJoin = joinMoney.min(fee).max(BigDecimal.ZERO);
            member.addProperty("join_money", joinMoney.subtract(fromJoin).stripTrailingZeros().toPlainString());
            member.addProperty("wallet_balance", wallet.subtract(fee.subtract(fromJoin)).stripTrailingZeros().toPlainString());
            joined.add(member.get("member_id"));
            return AppServer.message("true", "Registration successfully");
        });
    }

    /** The lotteries with that status, as rows for the signed-in member, under that key. */
    private static JsonObject list(AppServer.Request request, AppServer server, String status) {
        JsonObject member = AppServer.byToken(server, request);
        if (member == null) {
            return AppServer.message("false", "Unauthorized");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : server.state.getAsJsonArray("lotteries")) {
            JsonObject lottery = e.getAsJsonObject();
            if (status.equals(field(lottery, "status"))) {
                JsonObject row = lottery.deepCopy();
                JsonArray joined = (JsonArray) row.remove("joined");
                row.remove("status");
                row.addProperty("total_joined", String.valueOf(joined.size()));
                row.addProperty("join_status", String.valueOf(joined.contains(member.get("member_id"))));
                rows.add(row);
            }
        }
        JsonObject answer = AppServer.message("true", "");
        answer.add(status, rows);
        return answer;
    }

    private static JsonObject byField(JsonArray array, String name, String value) {
        for (JsonElement e : array) {
            if (value.equals(field(e, name))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String field(JsonElement object, String name) {
        JsonElement value = object.getAsJsonObject().get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
