package api.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Passes the default instance to GeneratedMessageLite.Builder and declares no fields.
 */
public final class Mixin extends GeneratedMessageLite.Builder implements MixinOrBuilder {
    public Mixin(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
