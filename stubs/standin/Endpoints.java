package standin;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The stand-in server's endpoints (see AppServer), by path after /api/. Each area of the app
 * registers its endpoints from a class of its own here.
 */
final class Endpoints {

    private Endpoints() {
    }

    static void register(Map<String, AppServer.Endpoint> endpoints, AppServer app) {
        // first-run language list: {supported_language: {code: name}, rtl_supported_language: [...]}
        endpoints.put("all_language", (request, server) -> {
            JsonObject answer = new JsonObject();
            answer.add("supported_language", server.state.get("languages"));
            answer.add("rtl_supported_language", server.state.get("rtl_languages"));
            return answer;
        });
        AccountEndpoints.register(endpoints, app);
        GameEndpoints.register(endpoints, app);
        LudoEndpoints.register(endpoints, app);
        LotteryEndpoints.register(endpoints, app);
        WalletEndpoints.register(endpoints, app);
        StoreEndpoints.register(endpoints, app);
    }
}
