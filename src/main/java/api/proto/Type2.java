package api.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Passes the default instance to GeneratedMessageLite.Builder and declares no fields.
 */
public final class Type2 extends GeneratedMessageLite.Builder implements TypeOrBuilder {
    public Type2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
