package api.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Passes the default instance to GeneratedMessageLite.Builder and declares no fields.
 */
public final class SourceContext extends GeneratedMessageLite.Builder implements SourceContextOrBuilder {
    public SourceContext(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
