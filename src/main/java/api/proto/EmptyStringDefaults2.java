package api.proto;

import com.google.protobuf.e4_2;
import com.google.protobuf.o6_2;

public abstract class EmptyStringDefaults2 {
    /**
     * Same shape as EmptyStringDefaults: STRING to STRING with an empty default.
     */
    public static final e4_2 defaultStringField2 = new e4_2(o6_2.STRING, o6_2.STRING, "");
}
