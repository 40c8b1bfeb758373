package api.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Passes the default instance to GeneratedMessageLite.Builder and declares no fields.
 */
public final class Enum extends GeneratedMessageLite.Builder implements EnumOrBuilder {
    public Enum(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
