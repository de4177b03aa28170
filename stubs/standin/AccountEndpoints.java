package standin;

import java.util.Map;

/**
 * The stand-in server's endpoints of the app's account screens (see AppServer).
 */
final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(Map<String, AppServer.Endpoint> endpoints, AppServer app) {
    }
}
