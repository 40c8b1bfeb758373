package api.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Passes the default instance to GeneratedMessageLite.Builder and declares no fields.
 */
public final class Option extends GeneratedMessageLite.Builder implements OptionOrBuilder {
    public Option(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
