/*
 * A final builder that forwards the given default instance to GeneratedMessageLite.Builder and
 * adds no fields or methods.
 */
package api.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implements MessageLiteOrBuilder directly, not through LoggingOrBuilder.
 */
public final class Logging extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Logging(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
