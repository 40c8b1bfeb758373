package api.proto;

import com.google.protobuf.c3_2;
import com.google.protobuf.v2_2;

/**
 * A final class, not an interface, that implements Position.
 */
public final class ContextRuleOrBuilder extends v2_2 implements Position {
    public ContextRuleOrBuilder(c3_2 defaultInstance) {
        super(defaultInstance);
    }
}
