package standin;

import java.util.Map;

/**
 * The stand-in server's endpoints of the app's store screens (see AppServer).
 */
final class StoreEndpoints {

    private StoreEndpoints() {
    }

    static void register(Map<String, AppServer.Endpoint> endpoints, AppServer app) {
    }
}
