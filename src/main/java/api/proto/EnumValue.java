package api.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Passes the default instance to GeneratedMessageLite.Builder and declares no fields.
 */
public final class EnumValue extends GeneratedMessageLite.Builder implements EnumValueOrBuilder {
    public EnumValue(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
