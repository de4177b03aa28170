// Stand-in for Firebase Realtime Database (not served): replaces server-value placeholders ({".sv": name}) with the values the server gave.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.NodeUtilities;

import java.util.Map;

public final class ServerValues {
    private ServerValues() {
    }

    public static Node resolveDeferredValueSnapshot(Node data, Node existing, Map<String, Object> serverValues) {
        Object value = data.getValue();
        // Only a placeholder at the top level is replaced here; Firebase also replaces
        // placeholders inside children.
        if (value instanceof Map && ((Map<?, ?>) value).containsKey(".sv")) {
            return NodeUtilities.NodeFromJSON(serverValues.get(String.valueOf(((Map<?, ?>) value).get(".sv"))));
        }
        return data;
    }
}
