/*
 * Value encoder that writes a bare JSON string when type is 0, and a boolean for any other type,
 * through ValueEncoderContext.
 */
package json.encoding;

import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

import java.io.IOException;

public final class PrimitiveEncoder implements ValueEncoder {
    public final int type;

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // The object is cast to match the type, so a mismatched object throws ClassCastException;
        // a null with a nonzero type fails on booleanValue.
        switch (type) {
            case 0:
                ((ValueEncoderContext) context).add((String) obj);
                return;

            default:
                ((ValueEncoderContext) context).add(((Boolean) obj).booleanValue());
                return;
        }
    }

    public PrimitiveEncoder(int type) {
        this.type = type;
    }
}
