package api.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Passes the default instance to GeneratedMessageLite.Builder and declares no fields.
 */
public final class Authentication extends GeneratedMessageLite.Builder implements AuthenticationOrBuilder {
    public Authentication(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
