package api.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Passes the default instance to GeneratedMessageLite.Builder and declares no fields.
 */
public final class Http extends GeneratedMessageLite.Builder implements HttpOrBuilder {
    public Http(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
