package api.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Passes the default instance to GeneratedMessageLite.Builder and declares no fields.
 */
public final class Context2 extends GeneratedMessageLite.Builder implements ContextOrBuilder {
    public Context2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
