package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The stand-in server's endpoints of the app's game screens (see AppServer), on the state of
 * game.json and the members of seed.json: games, slider, announcement, matches
 * (match_status "1" upcoming, "3" live, "2" finished) and match_join (one row a joined position).
 * Ids in a path follow the endpoint's name: "dashboard/{member_id}".
 */
final class GameEndpoints {

    private GameEndpoints() {
    }

    static void register(Map<String, AppServer.Endpoint> endpoints, AppServer app) {
        AppServer.load("game.json").entrySet().forEach(e -> {
            if (!app.state.has(e.getKey())) {
                app.state.add(e.getKey(), e.getValue());
            }
        });
        endpoints.put("all_game", (request, server) -> {
            JsonArray games = new JsonArray();
            for (JsonElement g : list(server, "games")) {
                JsonObject game = g.getAsJsonObject().deepCopy();
                game.addProperty("total_upcoming_match", String.valueOf(matches(server, game.get("game_id").getAsString(), "1").size()));
                game.addProperty("total_upcoming_challenge", "0");
                games.add(game);
            }
            return with("all_game", games);
        });
        endpoints.put("slider", (request, server) -> with("slider", list(server, "slider")));
        endpoints.put("announcement", (request, server) -> with("announcement", list(server, "announcement")));
        // the game screen's lists: {game_id}/{member_id}
        endpoints.put("all_ongoing_match", (request, server) -> with("all_ongoing_match", rows(server, request, "3")));
        endpoints.put("all_play_match", (request, server) -> with("allplay_match", rows(server, request, "1")));
        endpoints.put("all_game_result", (request, server) -> with("all_game_result", rows(server, request, "2")));
        // one match with the member's join state: {m_id}/{member_id}
        endpoints.put("single_match", (request, server) -> {
            JsonObject match = row(server, arg(request, 1), arg(request, 2));
            if (match == null) {
                return AppServer.message("false", "No such match");
            }
            JsonObject answer = with("join_position", joined(server, arg(request, 1), arg(request, 2)));
            answer.add("match", match);
            return answer;
        });
        endpoints.put("match_participate", (request, server) -> with("match_participate", joined(server, arg(request, 1), null)));
        // positions of a match for the position screen: {m_id}/{member_id}; the answer's message is JSON text
        endpoints.put("single_match_position", (request, server) -> {
            JsonObject match = row(server, arg(request, 1), arg(request, 2));
            if (match == null) {
                return AppServer.message("false", "No such match");
            }
            JsonObject message = with("result", joined(server, arg(request, 1), null));
            message.add("match", match);
            message.addProperty("pubg_id", member(server, arg(request, 2)).get("pubg_id").getAsString());
            return AppServer.message("true", message.toString());
        });
        endpoints.put("join_match_process", GameEndpoints::join);
        // the member's Ludo challenge (state ludo.challenges): {ludo_challenge_id}
        endpoints.put("single_challenge", (request, server) -> {
            JsonObject challenge = challenge(server, arg(request, 1));
            return challenge == null ? AppServer.message("false", "Challenge not found") : with("challenge", challenge);
        });
        endpoints.put("update_challenge_room", (request, server) -> {
            JsonObject challenge = challenge(server, request.field("ludo_challenge_id"));
            String code = request.field("room_code").trim();
            if (challenge == null || !"1".equals(challenge.get("accept_status").getAsString())) {
                return AppServer.message("false", "Challenge is not accepted yet");
            }
            if (code.isEmpty()) {
                return AppServer.message("false", "Please enter room code");
            }
            challenge.addProperty("room_code", code);
            return AppServer.message("true", "Room code updated");
        });
        // result of a player: lost gives the prize to the opponent; won needs a screenshot; error keeps the reason
        endpoints.put("challenge_result", (request, server) -> {
            JsonObject challenge = challenge(server, request.field("ludo_challenge_id"));
            String me = request.field("member_id");
            if (challenge == null || !"1".equals(challenge.get("accept_status").getAsString()) || !"0".equals(challenge.get("winner_id").getAsString())) {
                return AppServer.message("false", "Challenge is not in play");
            }
            String creator = challenge.get("member_id").getAsString();
            String opponent = me.equals(creator) ? challenge.get("accepted_member_id").getAsString() : creator;
            switch (request.field("result")) {
                case "lost":
                    challenge.addProperty("winner_id", opponent);
                    JsonObject winner = member(server, opponent);
                    winner.addProperty("wallet_balance", AppServer.amount(winner, "wallet_balance") + Double.parseDouble(challenge.get("winning_price").getAsString()));
                    return AppServer.message("true", "Result updated");
                case "won":
                    if (request.field("reason").isEmpty()) {
                        return AppServer.message("false", "Please upload the winning screenshot");
                    }
                    challenge.addProperty("won_claim_" + me, request.field("reason"));
                    return AppServer.message("true", "Result submitted, it will be checked");
                default:
                    challenge.addProperty("error_" + me, request.field("reason"));
                    return AppServer.message("true", "Problem reported");
            }
        });
        // a finished match's players, best prize first: {m_id}
        endpoints.put("match_result", (request, server) -> {
            java.util.List<JsonElement> rows = new java.util.ArrayList<>();
            joined(server, arg(request, 1), null).forEach(rows::add);
            rows.sort((x, y) -> Double.compare(AppServer.amount(y.getAsJsonObject(), "win_prize"), AppServer.amount(x.getAsJsonObject(), "win_prize")));
            JsonArray result = new JsonArray();
            rows.forEach(result::add);
            return with("match_result", result);
        });
        // the member's matches with what each cost and won: {member_id}
        endpoints.put("my_statistics", (request, server) -> {
            JsonArray stats = new JsonArray();
            for (JsonElement m : list(server, "matches")) {
                JsonObject match = m.getAsJsonObject();
                JsonArray mine = joined(server, match.get("m_id").getAsString(), arg(request, 1));
                if (mine.size() > 0) {
                    double won = 0;
                    for (JsonElement j : mine) {
                        won += AppServer.amount(j.getAsJsonObject(), "win_prize");
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("match_name", match.get("match_name").getAsString());
                    row.addProperty("m_id", match.get("m_id").getAsString());
                    row.addProperty("match_time", match.get("match_time").getAsString());
                    row.addProperty("paid", String.format("%.2f", AppServer.amount(match, "entry_fee") * mine.size()));
                    row.addProperty("won", String.format("%.2f", won));
                    stats.add(row);
                }
            }
            return with("my_statistics", stats);
        });
        // winnings by player, overall and for each game
        endpoints.put("leader_board", (request, server) -> with("leader_board", winners(server, null)));
        endpoints.put("top_players", (request, server) -> {
            JsonObject top = new JsonObject();
            for (JsonElement g : list(server, "games")) {
                top.add(g.getAsJsonObject().get("game_name").getAsString(), winners(server, g.getAsJsonObject().get("game_id").getAsString()));
            }
            JsonObject answer = with("game", list(server, "games"));
            answer.add("top_players", top);
            return answer;
        });
        // a member's player name at one joined position: body {match_id, member_id, team, position, pubg_id}
        endpoints.put("change_player_name", (request, server) -> {
            String name = request.field("pubg_id").trim();
            if (name.isEmpty()) {
                return AppServer.message("false", "Please enter player name");
            }
            for (JsonElement j : list(server, "match_join")) {
                JsonObject row = j.getAsJsonObject();
                if (row.get("match_id").getAsString().equals(request.field("match_id"))
                        && row.get("member_id").getAsString().equals(request.field("member_id"))
                        && row.get("team").getAsString().equals(request.field("team"))
                        && row.get("position").getAsString().equals(request.field("position"))) {
                    row.addProperty("pubg_id", name);
                    return AppServer.message("true", "Player name updated");
                }
            }
            return AppServer.message("false", "Player not found");
        });
    }

    /** Joins a member to free positions of an upcoming match; the fee of each position comes off join money, then winnings. */
    private static JsonObject join(AppServer.Request request, AppServer server) {
        String matchId = request.field("match_id");
        String memberId = request.field("member_id");
        JsonObject match = row(server, matchId, memberId);
        if (match == null || !"1".equals(match.get("match_status").getAsString())) {
            return AppServer.message("false", "Match is not open to join");
        }
        JsonArray positions = request.body.has("teamposition") ? request.body.getAsJsonArray("teamposition") : new JsonArray();
        if (positions.size() == 0) {
            return AppServer.message("false", "Please select a position");
        }
        JsonArray taken = joined(server, matchId, null);
        for (JsonElement p : positions) {
            for (JsonElement t : taken) {
                if (same(p, t, "team") && same(p, t, "position")) {
                    return AppServer.message("false", "Position already taken");
                }
            }
        }
        JsonObject member = member(server, memberId);
        double fee = Double.parseDouble(match.get("entry_fee").getAsString()) * positions.size();
        if (!AppServer.takeFee(member, fee)) {
            return AppServer.message("false", "Your balance is not enough to join this match");
        }
        for (JsonElement p : positions) {
            JsonObject row = new JsonObject();
            row.addProperty("match_id", matchId);
            row.addProperty("member_id", memberId);
            row.addProperty("user_name", member.get("user_name").getAsString());
            row.addProperty("pubg_id", p.getAsJsonObject().get("pubg_id").getAsString());
            row.addProperty("team", p.getAsJsonObject().get("team").getAsString());
            row.addProperty("position", p.getAsJsonObject().get("position").getAsString());
            row.addProperty("killed", "0");
            row.addProperty("win_prize", "0");
            list(server, "match_join").add(row);
        }
        return AppServer.message("true", "Match joined successfully");
    }

    /** The Ludo challenge of that id in state ludo.challenges, or null. */
    private static JsonObject challenge(AppServer server, String id) {
        JsonObject ludo = server.state.getAsJsonObject("ludo");
        for (JsonElement c : ludo == null ? new JsonArray() : ludo.getAsJsonArray("challenges")) {
            if (c.getAsJsonObject().get("ludo_challenge_id").getAsString().equals(id)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** Players with their winnings (in one game when gameId is not null), most first; none who won nothing. */
    private static JsonArray winners(AppServer server, String gameId) {
        Map<String, Double> won = new java.util.LinkedHashMap<>();
        for (JsonElement j : list(server, "match_join")) {
            JsonObject row = j.getAsJsonObject();
            JsonObject match = row(server, row.get("match_id").getAsString(), "");
            if (match != null && (gameId == null || gameId.equals(match.get("game_id").getAsString())) && AppServer.amount(row, "win_prize") > 0) {
                won.merge(row.get("user_name").getAsString(), AppServer.amount(row, "win_prize"), Double::sum);
            }
        }
        JsonArray out = new JsonArray();
        won.entrySet().stream().sorted((x, y) -> Double.compare(y.getValue(), x.getValue())).forEach(e -> {
            JsonObject row = new JsonObject();
            row.addProperty("user_name", e.getKey());
            row.addProperty("winning", String.format("%.2f", e.getValue()));
            out.add(row);
        });
        return out;
    }

    /** The member of that id (the wallet's shape); one not seen before starts with empty balances. */
    static JsonObject member(AppServer server, String id) {
        JsonObject members = server.state.getAsJsonObject("members");
        if (!members.has(id)) {
            JsonObject m = new JsonObject();
            m.addProperty("member_id", id);
            m.addProperty("user_name", "member" + id);
            m.addProperty("pubg_id", "member" + id);
            m.addProperty("wallet_balance", 0.0);
            m.addProperty("join_money", 0.0);
            m.addProperty("member_status", "1");
            m.addProperty("next_id", 1);
            m.add("transactions", new JsonArray());
            members.add(id, m);
        }
        return members.getAsJsonObject(id);
    }

    private static boolean same(JsonElement a, JsonElement b, String key) {
        return a.getAsJsonObject().get(key).getAsString().equals(b.getAsJsonObject().get(key).getAsString());
    }

    /** The n-th part of the request path ("single_match/11/1": 1 gives "11"), or "". */
    static String arg(AppServer.Request request, int n) {
        String[] parts = request.path.split("/");
        return n < parts.length ? parts[n] : "";
    }

    static JsonArray list(AppServer server, String key) {
        return server.state.getAsJsonArray(key);
    }

    static JsonObject with(String key, JsonElement value) {
        JsonObject o = AppServer.message("true", "");
        o.add(key, value);
        return o;
    }

    private static JsonArray matches(AppServer server, String gameId, String status) {
        JsonArray out = new JsonArray();
        for (JsonElement m : list(server, "matches")) {
            JsonObject match = m.getAsJsonObject();
            if (match.get("game_id").getAsString().equals(gameId) && match.get("match_status").getAsString().equals(status)) {
                out.add(match);
            }
        }
        return out;
    }

    /** Matches of a game in a status, each with the member's join state: path {game_id}/{member_id}. */
    private static JsonArray rows(AppServer server, AppServer.Request request, String status) {
        JsonArray out = new JsonArray();
        for (JsonElement m : matches(server, arg(request, 1), status)) {
            out.add(row(server, m.getAsJsonObject().get("m_id").getAsString(), arg(request, 2)));
        }
        return out;
    }

    /** A match as the app reads it: with no_of_player, join_status and member_id of the asking member. */
    static JsonObject row(AppServer server, String matchId, String memberId) {
        for (JsonElement m : list(server, "matches")) {
            JsonObject match = m.getAsJsonObject();
            if (match.get("m_id").getAsString().equals(matchId)) {
                JsonObject row = match.deepCopy();
                JsonArray mine = joined(server, matchId, memberId);
                row.addProperty("no_of_player", String.valueOf(joined(server, matchId, null).size()));
                row.addProperty("join_status", mine.size() > 0 ? "true" : "false");
                row.addProperty("member_id", memberId);
                row.addProperty("package_name", game(server, match.get("game_id").getAsString()).get("package_name").getAsString());
                if (mine.size() == 0) {
                    row.addProperty("room_id", "");
                    row.addProperty("room_password", "");
                }
                return row;
            }
        }
        return null;
    }

    static JsonObject game(AppServer server, String gameId) {
        for (JsonElement g : list(server, "games")) {
            if (g.getAsJsonObject().get("game_id").getAsString().equals(gameId)) {
                return g.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** Joined positions of a match, of one member when memberId is not null. */
    static JsonArray joined(AppServer server, String matchId, String memberId) {
        JsonArray out = new JsonArray();
        for (JsonElement j : list(server, "match_join")) {
            JsonObject row = j.getAsJsonObject();
            if (row.get("match_id").getAsString().equals(matchId)
                    && (memberId == null || row.get("member_id").getAsString().equals(memberId))) {
                out.add(row);
            }
        }
        return out;
    }
}
