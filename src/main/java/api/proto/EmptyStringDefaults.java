/*
 * Holds one shared MapEntryLite default for string-to-string map entries, created once when the
 * class loads.
 */
package api.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class EmptyStringDefaults {
    public static final MapEntryLite<String, String> defaultStringField =
            MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
