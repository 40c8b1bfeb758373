package api.proto;

import com.google.protobuf.e4_2;
import com.google.protobuf.o6_2;

public abstract class StringInt64FieldDefaults {
    /**
     * The key type is STRING, the value type INT64, and the default is 0L.
     */
    public static final e4_2 defaultStringInt64Field = new e4_2(o6_2.STRING, o6_2.INT64, 0L);
}
