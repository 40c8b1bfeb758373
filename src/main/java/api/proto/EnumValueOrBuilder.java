package api.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds no members to MessageLiteOrBuilder.
 */
public interface EnumValueOrBuilder extends MessageLiteOrBuilder {
}
