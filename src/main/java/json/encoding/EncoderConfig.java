package json.encoding;

import encoderconfig.EncoderRegistry;

import encoders.ObjectEncoder;

import java.util.Date;
import java.util.HashMap;

/** Collects the object and value encoders used for JSON output. */
public final class EncoderConfig implements EncoderRegistry {
    /** The fallback object encoder, which fails for any type it is given. */
    public static final MapEntryEncoder defaultEncoder;

    /** The default encoder for {@code String}. */
    public static final PrimitiveEncoder stringEncoder;

    /** The default encoder for {@code Boolean}. */
    public static final PrimitiveEncoder booleanEncoder;

    /** The default encoder for any {@link Date} instance. */
    public static final DateEncoder dateEncoder;

    static {
        defaultEncoder = new MapEntryEncoder(0);
        stringEncoder = new PrimitiveEncoder(0);
        booleanEncoder = new PrimitiveEncoder(1);
        dateEncoder = new DateEncoder();
    }

    /** Object encoders, keyed by type. */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final MapEntryEncoder fallbackEncoder;
    public boolean ignoreNullValues;

    public EncoderConfig() {
        this.objectEncoders = new HashMap();
        this.valueEncoders = new HashMap();
        // Every config shares the one static fallback, which throws for any type that reaches it.
        this.fallbackEncoder = defaultEncoder;
        // By default null fields are written as explicit JSON nulls.
        this.ignoreNullValues = false;

        // A class is kept in only one map. Adding a value encoder removes any object encoder for
        // that class, and registerEncoder does the reverse.
        valueEncoders.put(String.class, stringEncoder);
        {
            objectEncoders.remove(String.class);
        }

        valueEncoders.put(Boolean.class, booleanEncoder);
        {
            objectEncoders.remove(Boolean.class);
        }

        valueEncoders.put(Date.class, dateEncoder);
        {
            objectEncoders.remove(Date.class);
        }
    }

    @Override
    public final EncoderRegistry registerEncoder(Class cls, ObjectEncoder encoder) {
        objectEncoders.put(cls, encoder);
        {
            valueEncoders.remove(cls);
        }

        return this;
    }
}
