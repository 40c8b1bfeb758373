/*
 * Writes Java values as JSON through an Android JsonWriter, serving both object encoders, which
 * emit named fields, and value encoders, which emit bare values. encodeValue picks a strategy by
 * runtime type. Object encoders are wrapped in beginObject/endObject and call back the add(field,
 * …) methods. Those write a name and then a value, so nested values recurse through encodeField
 * and encodeValue. checkOpen guards writes against use while the context is not open.
 */
package json.encoding;

import android.util.Base64;
import android.util.JsonWriter;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class JsonEncodingContext implements ObjectEncoderContext, ValueEncoderContext {
    /**
     * Final and set true in the constructor; checkOpen throws IllegalStateException whenever it is
     * false.
     */
    public final boolean open;

    public final JsonWriter writer;

    /**
     * Both maps are looked up with obj.getClass(), so only the exact class matches; a subclass of
     * a registered type falls through to the later cases.
     */
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    /**
     * Affects only named fields written by encodeField; null elements inside arrays, collections
     * or bare values are still written as null.
     */
    public final boolean ignoreNullValues;

    /**
     * @param writer            the writer to which text should be written
     * @param objectEncoders    map with encoders for java object types (POJOs)
     * @param valueEncoders     map with encoders for java value types
     * @param fallbackEncoder   the encoder to be used when we can't find an encoder by {@code type}
     * @param ignoreNullValues  whether to ignore fields with {@code null} values, or include them in
     *                          the resulting text as explicit {@code null}s.
     */
    public JsonEncodingContext(Writer writer, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder,
            boolean ignoreNullValues) {
        this.open = true;
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
        // Each primitive add writes the field name and then its value; JsonWriter needs a value
        // right after a name, so the two calls must stay paired.
        String name = field.name;

        {
            checkOpen();
        }
        writer.name(name);

        {
            checkOpen();
        }
        writer.value(value);

        return this;
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException {
        String name = field.name;

        {
            checkOpen();
        }
        writer.name(name);

        {
            checkOpen();
        }
        writer.value(value);

        return this;
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
        String name = field.name;

        {
            checkOpen();
        }
        writer.name(name);

        {
            checkOpen();
        }
        writer.value(value);

        return this;
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        String name = field.name;

        {
            checkOpen();
        }
        writer.name(name);

        {
            checkOpen();
        }
        writer.value(value);

        return this;
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, Object obj) throws IOException {
        // Object-typed fields go through encodeField so that null handling and nested encoding
        // apply.
        return encodeField(obj, field.name);
    }

    @Override
    public ValueEncoderContext add(String value) throws IOException {
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public ValueEncoderContext add(boolean value) throws IOException {
        checkOpen();
        writer.value(value);
        return this;
    }

    /**
     * With ignoreNullValues set, a null obj writes nothing, not even the name; otherwise the name
     * is always written, followed by a null literal or the encoded value.
     */
    public JsonEncodingContext encodeField(Object obj, String name) throws IOException {
        if (ignoreNullValues) {
            if (obj == null) {
                return this;
            }
            {
                checkOpen();
            }
            writer.name(name);
            return encodeValue(obj);
        }

        {
            checkOpen();
        }
        writer.name(name);
        if (obj == null) {
            writer.nullValue();
            return this;
        } else {
            return encodeValue(obj);
        }
    }

    /**
     * The checks run in a fixed order: null, Number, array, Collection, registered object encoder,
     * registered value encoder, enum, fallback, and Map last. Because Number comes first, a
     * registered encoder for Integer is never reached.
     */
    public JsonEncodingContext encodeValue(Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return this;
        }

        if (obj instanceof Number) {
            writer.value((Number) obj);
            return this;
        }

        if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;

                {
                    checkOpen();
                }
                // Flag 2 is Base64.NO_WRAP, so a byte[] becomes one unbroken string rather than a
                // JSON array.
                writer.value(Base64.encodeToString(bytes, 2));
            } else {
                writer.beginArray();

                if (obj instanceof int[]) {
                    for (int value : (int[]) obj) {
                        writer.value(value);
                    }
                } else if (obj instanceof long[]) {
                    for (long value : (long[]) obj) {
                        {
                            checkOpen();
                        }
                        writer.value(value);
                    }
                } else if (obj instanceof double[]) {
                    for (double value : (double[]) obj) {
                        writer.value(value);
                    }
                } else if (obj instanceof boolean[]) {
                    for (boolean value : (boolean[]) obj) {
                        writer.value(value);
                    }
                } else if (obj instanceof Number[]) {
                    // Boxed numbers go back through encodeValue, so a null element becomes null
                    // rather than failing.
                    for (Number number : (Number[]) obj) {
                        encodeValue(number);
                    }
                } else {
                    // Every other array, such as String[], is cast to Object[], and each element
                    // is dispatched again on its own type.
                    for (Object element : (Object[]) obj) {
                        encodeValue(element);
                    }
                }

                writer.endArray();
            }

            return this;
        }

        if (obj instanceof Collection) {
            writer.beginArray();

            for (Object element : (Collection) obj) {
                encodeValue(element);
            }

            writer.endArray();
            return this;
        }

        if (!(obj instanceof Map)) {
            // The object encoder is tried before the value encoder, so a class found in both maps
            // is written as a JSON object.
            ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(obj.getClass());
            if (objectEncoder != null) {
                writer.beginObject();
                // The encoder fills in fields by calling add(field, …) on this same context,
                // between the braces written here.
                objectEncoder.encode(obj, this);
                writer.endObject();
                return this;
            }

            ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(obj.getClass());
            if (valueEncoder != null) {
                valueEncoder.encode(obj, this);
                return this;
            }

            // An enum with no registered encoder is written as its number if it implements
            // NumberedEnum; otherwise its constant name is used, so a constant RED is written as
            // "RED".
            if (obj instanceof Enum) {

                if (obj instanceof NumberedEnum) {
                    int number = ((NumberedEnum) obj).getNumber();
                    {
                        checkOpen();
                    }
                    writer.value(number);
                    return this;
                }

                String name = ((Enum) obj).name();
                {
                    checkOpen();
                }
                writer.value(name);
                return this;
            }

            writer.beginObject();
            // Gets its own object braces like a registered encoder; a MapEntryEncoder with type 0
            // as the fallback throws instead of writing fields.
            fallbackEncoder.encode(obj, this);
            writer.endObject();
            return this;
        }

        Map map = (Map) obj;
        writer.beginObject();

        // Each entry becomes a field through encodeField, so with ignoreNullValues set, entries
        // whose values are null are dropped.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = entry.getKey();

            try {
                String name = (String) key;
                Object value = entry.getValue();

                encodeField(value, name);
            } catch (ClassCastException e) {
                Object[] formatArgs = new Object[2];

                formatArgs[0] = key;
                // The key cannot be null here, because casting null to String succeeds and does
                // not reach this catch.
                formatArgs[1] = key.getClass();

                throw new EncodingException(
                        String.format("Only String keys are currently supported in maps, got %s of type %s instead.", formatArgs),
                    e);
            }
        }

        writer.endObject();
        return this;
    }

    public void checkOpen() {
        if (!open) {
            throw new IllegalStateException(
                "Parent context used since this context was created. Cannot use this context anymore.");
        }
    };
}
