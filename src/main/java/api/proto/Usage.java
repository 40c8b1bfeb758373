package api.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Passes the default instance to GeneratedMessageLite.Builder and declares no fields.
 */
public final class Usage extends GeneratedMessageLite.Builder implements UsageOrBuilder {
    public Usage(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
