package standin;

import java.util.Map;

/**
 * The stand-in server's endpoints of the app's lottery screens (see AppServer).
 */
final class LotteryEndpoints {

    private LotteryEndpoints() {
    }

    static void register(Map<String, AppServer.Endpoint> endpoints, AppServer app) {
    }
}
