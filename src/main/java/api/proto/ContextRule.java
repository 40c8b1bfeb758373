package api.proto;

import com.google.protobuf.c3_2;
import com.google.protobuf.v2_2;

/**
 * Implements ContextRuleFields, not ContextRuleOrBuilder.
 */
public final class ContextRule extends v2_2 implements ContextRuleFields {
    public ContextRule(c3_2 defaultInstance) {
        super(defaultInstance);
    }
}
