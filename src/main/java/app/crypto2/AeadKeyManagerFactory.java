/*
 * Acts as the wrapper factory for AeadPrimitive: both class getters report AeadPrimitive, and
 * createPrimitive wraps a whole keyset in an AeadCipher.
 */
package app.crypto2;

import app.crypto.core.AeadPrimitive;
import app.crypto.core.WrapperFactory;
import app.crypto.keyset.KeyEntrySet;

import java.util.logging.Logger;

public final class AeadKeyManagerFactory implements WrapperFactory {
    /**
     * AeadCipher.decrypt uses this logger when a key with a matching prefix fails to decrypt.
     */
    public static final Logger logger = Logger.getLogger(AeadKeyManagerFactory.class.getName());
    public static final AeadKeyManagerFactory INSTANCE = new AeadKeyManagerFactory();

    @Override
    public Class getPrimitiveClass() {
        return AeadPrimitive.class;
    }

    @Override
    public Class getKeyClass() {
        return AeadPrimitive.class;
    }

    @Override
    public Object createPrimitive(KeyEntrySet keySet) {
        return new AeadCipher(keySet);
    }
}
