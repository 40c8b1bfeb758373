package api.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implements MessageLiteOrBuilder directly, not through an OrBuilder interface.
 */
public final class Control extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Control(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
