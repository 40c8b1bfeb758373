/*
 * Holds one shared MapEntryLite default for entries mapping string keys to int64 values, created
 * at class load.
 */
package api.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringInt64FieldDefaults {
    public static final MapEntryLite<String, Long> defaultStringInt64Field =
            MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT64, 0L);
}
