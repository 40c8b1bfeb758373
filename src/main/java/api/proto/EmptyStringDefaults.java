package api.proto;

import com.google.protobuf.e4_2;
import com.google.protobuf.o6_2;

public abstract class EmptyStringDefaults {
    /**
     * Both type slots are STRING, and the default value is empty.
     */
    public static final e4_2 defaultStringField = new e4_2(o6_2.STRING, o6_2.STRING, "");
}
