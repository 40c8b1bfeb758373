package api.proto;

import com.google.protobuf.c3_2;
import com.google.protobuf.v2_2;

/**
 * Passes the default instance to v2_2 and declares no fields.
 */
public final class Endpoint extends v2_2 implements EndpointOrBuilder {
    public Endpoint(c3_2 defaultInstance) {
        super(defaultInstance);
    }
}
