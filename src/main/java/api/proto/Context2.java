package api.proto;

import com.google.protobuf.c3_2;
import com.google.protobuf.v2_2;

/**
 * Passes the default instance to v2_2 and declares no fields.
 */
public final class Context2 extends v2_2 implements ContextOrBuilder {
    public Context2(c3_2 defaultInstance) {
        super(defaultInstance);
    }
}
