package api.proto;

import com.google.protobuf.c3_2;
import com.google.protobuf.l4_2;
import com.google.protobuf.v2_2;

/**
 * Implements l4_2 directly, not through an OrBuilder interface.
 */
public final class HttpBody extends v2_2 implements l4_2 {
    public HttpBody(c3_2 defaultInstance) {
        super(defaultInstance);
    }
}
