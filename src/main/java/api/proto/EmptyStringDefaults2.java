/*
 * A second, separate MapEntryLite default for string-to-string entries, also created once at class
 * load.
 */
package api.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class EmptyStringDefaults2 {
    public static final MapEntryLite<String, String> defaultStringField2 =
            MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
