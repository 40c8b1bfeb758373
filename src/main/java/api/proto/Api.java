package api.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Passes the default instance to GeneratedMessageLite.Builder and declares no fields.
 */
public final class Api extends GeneratedMessageLite.Builder implements ApiOrBuilder {
    public Api(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
