package api.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Passes the default instance to GeneratedMessageLite.Builder and declares no fields.
 */
public final class Method2 extends GeneratedMessageLite.Builder implements MethodOrBuilder {
    public Method2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
