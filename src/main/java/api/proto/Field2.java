package api.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Passes the default instance to GeneratedMessageLite.Builder and declares no fields.
 */
public final class Field2 extends GeneratedMessageLite.Builder implements FieldOrBuilder {
    public Field2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
