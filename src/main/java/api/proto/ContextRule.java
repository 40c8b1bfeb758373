/*
 * Builder that only forwards its default instance to GeneratedMessageLite.Builder, with no fields
 * of its own.
 */
package api.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ContextRule extends GeneratedMessageLite.Builder implements ContextRuleFields {
    public ContextRule(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
