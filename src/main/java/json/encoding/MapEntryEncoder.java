/*
 * Object encoder whose behaviour is chosen by an int type fixed at construction. EncoderConfig
 * builds type 0 as its fallback, which rejects every object by throwing EncodingException with the
 * class name. Type 1 writes an entry's key and value as two named fields through the context.
 */
package json.encoding;

import descriptors.MapEntryDescriptors;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

// Type 1 writes a Map.Entry's key and value; any other type fails for the given object.
public final class MapEntryEncoder implements ObjectEncoder {
    public final int type;

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        switch (type) {
            case 0: {
                ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
                // getCanonicalName returns null for anonymous and local classes, so the message
                // can read "type null".
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            }

            case 1: {
                Map.Entry entry = (Map.Entry) obj;
                ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
                // Both fields go through add(field, Object), so keys and values of any type are
                // encoded recursively.
                encoderContext.add(MapEntryDescriptors.MAP_KEY, entry.getKey());
                encoderContext.add(MapEntryDescriptors.MAP_VALUE, entry.getValue());
                return;
            }
        }

        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }

    public MapEntryEncoder(int type) {
        this.type = type;
    }
}
