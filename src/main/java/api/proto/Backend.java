package api.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Passes the default instance to GeneratedMessageLite.Builder and declares no fields.
 */
public final class Backend extends GeneratedMessageLite.Builder implements BackendOrBuilder {
    public Backend(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
