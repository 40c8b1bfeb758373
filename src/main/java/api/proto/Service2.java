package api.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implements MessageLiteOrBuilder directly, not through an OrBuilder interface.
 */
public final class Service2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Service2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
