package standin;

import java.util.Map;

/**
 * The stand-in server's endpoints of the app's game screens (see AppServer).
 */
final class GameEndpoints {

    private GameEndpoints() {
    }

    static void register(Map<String, AppServer.Endpoint> endpoints, AppServer app) {
    }
}
