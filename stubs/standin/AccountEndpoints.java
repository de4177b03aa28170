/*
 * Wires the account handlers into the server's endpoint map and, on registration, copies each
 * top-level entry of account.json into the server state. Every handler reads its inputs through
 * request.field, so a missing field reads as an empty string, and replies in AppServer.message's
 * status and message shape. Members are looked up by find, which returns the first member whose
 * field matches ignoring case, or by byToken for the bearer token. A member sent back to the app
 * goes through publicFields, a deep copy without its password, reset code and transactions. A new
 * member's id is the current member count plus one, and its token is a random UUID.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in server's endpoints of the app's account screens (see AppServer). Members live in
 * state "members" (seed.json), by member id: sign-up adds one, login checks one, a reset code is
 * kept on the member until the new password is set.
 */
final class AccountEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountEndpoints() {
    }

    static void register(Map<String, AppServer.Endpoint> endpoints, AppServer app) {
        AppServer.load("account.json").entrySet().forEach(e -> app.state.add(e.getKey(), e.getValue()));
        // splash: {member: "<member as JSON text>"} of the member whose bearer token is sent
        endpoints.put("member_status", (request, server) -> {
            JsonObject user = AppServer.byToken(server, request);
            if (user == null) {
                return AppServer.message("false", "Unauthorized");
            }
            JsonObject member = new JsonObject();
            member.addProperty("member_id", user.get("member_id").getAsString());
            member.addProperty("member_status", user.get("member_status").getAsString());
            JsonObject answer = AppServer.message("true", "");
            answer.addProperty("member", member.toString());
            return answer;
        });
        // newest app version: version, force_update, url, description (HTML); the app's settings otp and baner
        endpoints.put("version/android", (request, server) -> {
            JsonObject answer = server.state.getAsJsonObject("app_version").deepCopy();
            answer.addProperty("status", "true");
            return answer;
        });
        endpoints.put("login", (request, server) -> {
            JsonObject user = find(server, "user_name", request.field("user_name"));
            if (user == null || !user.get("password").getAsString().equals(request.field("password"))) {
                return AppServer.message("false", "Invalid user name or password");
            }
            if ("0".equals(user.get("member_status").getAsString())) {
                return AppServer.message("false", "Your account is blocked by admin");
            }
            JsonObject answer = AppServer.message("true", "");
            answer.add("message", publicFields(user));
            return answer;
        });
        // forgot password: a new code for the member with that email or mobile number
        endpoints.put("forgotpassword", (request, server) -> {
            String value = request.field("email_mobile");
            JsonObject user = value.contains("@") ? find(server, "email_id", value) : find(server, "mobile_no", value);
            if (user == null) {
                return AppServer.message("false", "No account with this email or mobile number");
            }
            String otp = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
            user.addProperty("reset_otp", otp);
            server.send(user.get("mobile_no").getAsString(), "Your password reset code: " + otp);
            JsonObject answer = AppServer.message("true", "OTP sent to your registered email and mobile number");
            answer.addProperty("member_id", user.get("member_id").getAsString());
            return answer;
        });
        // new password, accepted with the code last sent to that member
        endpoints.put("reset_password", (request, server) -> {
            JsonObject user = find(server, "member_id", request.field("member_id"));
            if (user == null || !user.has("reset_otp") || !user.get("reset_otp").getAsString().equals(request.field("otp"))) {
                return AppServer.message("false", "The code is not valid");
            }
            if (request.field("password").length() < 6 || !request.field("password").equals(request.field("cpassword"))) {
                return AppServer.message("false", "Passwords must match and have at least 6 characters");
            }
            user.addProperty("password", request.field("password"));
            user.remove("reset_otp");
            return AppServer.message("true", "Password changed successfully");
        });
        // before the phone code is sent: the number (and on sign-up the user name and email) must be free
        endpoints.put("send_otp", (request, server) -> {
            String taken = taken(server, request);
            return taken == null ? AppServer.message("true", "Otp send successfully") : AppServer.message("false", taken);
        });
        // Google sign-in: the member with that email, or a new one without a mobile number (new_user "1")
        endpoints.put("google_login", (request, server) -> {
            if (!request.field("email_id").contains("@")) {
                return AppServer.message("false", "Google sign-in failed");
            }
            JsonObject user = find(server, "email_id", request.field("email_id"));
            String newUser = user == null ? "1" : "0";
            if (user == null) {
                user = new JsonObject();
                user.addProperty("user_name", request.field("email_id").substring(0, request.field("email_id").indexOf('@')));
                user.addProperty("password", request.field("google_id"));
                for (String field : new String[] {"first_name", "last_name", "email_id"}) {
                    user.addProperty(field, request.field(field));
                }
                user.addProperty("mobile_no", "");
                addMember(server, user);
            }
            if ("0".equals(user.get("member_status").getAsString())) {
                return AppServer.message("false", "Your account is blocked by admin");
            }
            JsonObject member = publicFields(user);
            member.addProperty("new_user", newUser);
            JsonObject answer = AppServer.message("true", "");
            answer.add("message", member);
            return answer;
        });
        // the verified mobile number of the member whose bearer token is sent
        endpoints.put("update_mobile", (request, server) -> {
            JsonObject user = AppServer.byToken(server, request);
            if (user == null || !user.get("member_id").getAsString().equals(request.field("member_id"))) {
                return AppServer.message("false", "Unauthorized");
            }
            String taken = taken(server, request);
            if (taken != null) {
                return AppServer.message("false", taken);
            }
            user.addProperty("mobile_no", request.field("mobile_no"));
            user.addProperty("country_code", request.field("country_code"));
            return AppServer.message("true", "Mobile number updated");
        });
        endpoints.put("registeruser", (request, server) -> {
            String refused = request.field("user_name").isEmpty() || request.field("mobile_no").isEmpty()
                    || request.field("password").length() < 6 ? "Please fill in all fields; the password needs 6 characters"
                    : !request.field("password").equals(request.field("cpassword")) ? "Passwords do not match" : taken(server, request);
            if (refused != null) {
                return AppServer.message("false", refused);
            }
            JsonObject user = new JsonObject();
            for (String field : new String[] {"user_name", "password", "first_name", "last_name", "email_id", "mobile_no", "country_code"}) {
                user.addProperty(field, request.field(field));
            }
            addMember(server, user);
            JsonObject answer = AppServer.message("true", "Registration successful");
            answer.addProperty("member_id", user.get("member_id").getAsString());
            answer.addProperty("api_token", user.get("api_token").getAsString());
            return answer;
        });
    }

    /** Adds a new member (next id, new token, empty balances) to state "members". */
    private static void addMember(AppServer server, JsonObject user) {
        JsonObject members = server.state.getAsJsonObject("members");
        user.addProperty("member_id", String.valueOf(members.size() + 1));
        user.addProperty("api_token", UUID.randomUUID().toString());
        user.addProperty("member_status", "1");
        user.addProperty("pubg_id", user.get("user_name").getAsString());
        user.addProperty("wallet_balance", 0.0);
        user.addProperty("join_money", 0.0);
        user.addProperty("next_id", 1);
        user.add("transactions", new JsonArray());
        members.add(user.get("member_id").getAsString(), user);
    }

    /** Why the sign-up values cannot be used, or null when they are free. */
    private static String taken(AppServer server, AppServer.Request request) {
        if (!request.field("mobile_no").matches("[0-9]{6,15}")) {
            return "Please enter a valid mobile number";
        }
        if (find(server, "mobile_no", request.field("mobile_no")) != null) {
            return "Mobile number already registered";
        }
        if (!request.field("user_name").isEmpty() && find(server, "user_name", request.field("user_name")) != null) {
            return "User name already taken";
        }
        if (!request.field("email_id").isEmpty() && find(server, "email_id", request.field("email_id")) != null) {
            return "Email already registered";
        }
        return null;
    }

    static JsonObject find(AppServer server, String field, String value) {
        for (Map.Entry<String, JsonElement> element : server.state.getAsJsonObject("members").entrySet()) {
            JsonObject user = element.getValue().getAsJsonObject();
            if (user.has(field) && user.get(field).getAsString().equalsIgnoreCase(value)) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject publicFields(JsonObject user) {
        JsonObject member = user.deepCopy();
        member.remove("password");
        member.remove("reset_otp");
        member.remove("transactions");
        return member;
    }
}
