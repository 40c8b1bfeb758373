package api.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Passes the default instance to GeneratedMessageLite.Builder and declares no fields.
 */
public final class Endpoint extends GeneratedMessageLite.Builder implements EndpointOrBuilder {
    public Endpoint(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
