package api.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds no members to MessageLiteOrBuilder.
 */
public interface FieldOrBuilder extends MessageLiteOrBuilder {
}
