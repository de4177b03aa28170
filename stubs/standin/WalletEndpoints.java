package standin;

import java.util.Map;

/**
 * The stand-in server's endpoints of the app's wallet screens (see AppServer).
 */
final class WalletEndpoints {

    private WalletEndpoints() {
    }

    static void register(Map<String, AppServer.Endpoint> endpoints, AppServer app) {
    }
}
