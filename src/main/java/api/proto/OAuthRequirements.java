package api.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Passes the default instance to GeneratedMessageLite.Builder and declares no fields.
 */
public final class OAuthRequirements extends GeneratedMessageLite.Builder implements OAuthRequirementsOrBuilder {
    public OAuthRequirements(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
