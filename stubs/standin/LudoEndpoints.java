package standin;

import java.util.Map;

/**
 * The stand-in server's endpoints of the app's ludo screens (see AppServer).
 */
final class LudoEndpoints {

    private LudoEndpoints() {
    }

    static void register(Map<String, AppServer.Endpoint> endpoints, AppServer app) {
    }
}
