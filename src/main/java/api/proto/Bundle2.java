package api.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implements MessageLiteOrBuilder directly, not through an OrBuilder interface.
 */
public final class Bundle2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Bundle2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
