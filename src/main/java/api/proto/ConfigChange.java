package api.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implements MessageLiteOrBuilder directly, not through an OrBuilder interface.
 */
public final class ConfigChange extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ConfigChange(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
