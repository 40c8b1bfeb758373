package api.proto;

import com.google.protobuf.c3_2;
import com.google.protobuf.v2_2;

/**
 * Passes the default instance to v2_2 and declares no fields.
 */
public final class OAuthRequirements extends v2_2 implements OAuthRequirementsOrBuilder {
    public OAuthRequirements(c3_2 defaultInstance) {
        super(defaultInstance);
    }
}
