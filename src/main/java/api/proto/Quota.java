package api.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implements MessageLiteOrBuilder directly, not through an OrBuilder interface.
 */
public final class Quota extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Quota(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
