// Stand-in for datatransport EventInternal: an event with its transport name and metadata (not served; the published transport-runtime lacks the R8 names the tree calls).
package com.google.android.datatransport.runtime;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EventInternal {
    private final String transportName;
    private final Map<String, String> metadata;

    private EventInternal(String transportName, Map<String, String> metadata) {
        this.transportName = transportName;
        this.metadata = Collections.unmodifiableMap(new HashMap<>(metadata));
    }

    public static Builder builder() {
        return new Builder();
    }

    public Builder toBuilder() {
        Builder builder = new Builder().setTransportName(transportName);
        builder.metadata.putAll(metadata);
        return builder;
    }

    public static final class Builder {
        private String transportName;
        private final Map<String, String> metadata = new HashMap<>();

        public Builder setTransportName(String transportName) {
            this.transportName = transportName;
            return this;
        }

        public Builder addMetadata(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        /**
         * A null transport name passes here; the real builder throws IllegalStateException when a
         * required property such as it is unset.
         */
        public EventInternal build() {
            return new EventInternal(transportName, metadata);
        }
    }
}
