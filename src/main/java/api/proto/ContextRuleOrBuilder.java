/*
 * A final builder class, not an interface; it only forwards its default instance to the
 * superclass.
 */
package api.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ContextRuleOrBuilder extends GeneratedMessageLite.Builder implements Position {
    public ContextRuleOrBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
