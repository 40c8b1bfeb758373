/*
 * Registers AEAD support while the class initializes. The wrapper factory is registered first,
 * then, unless KeyRegistrationCheck reports a restricted mode, a key manager for AeadKeyProto. Any
 * GeneralSecurityException aborts class initialization.
 */
package app.crypto2;

import app.crypto.config.KeyRegistrationCheck;
import app.crypto.core.AeadPrimitive;
import app.crypto.core.CryptoRegistry;
import app.crypto.factory.PrimitiveFactory;
import app.crypto.manager.KeyTypeDescriptor;
import app.crypto.proto.AeadKeyProto;
import app.crypto.proto.ConfigEntryProto;
import app.text.BuilderFinisher;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class KeyManagerRegistry {
    /**
     * Always 0; the static block assigns it and nothing else.
     */
    public static final int registrationVersion;

    static {
        registrationVersion = 0;

        PrimitiveFactory[] factories = {new PrimitiveFactory(AeadPrimitive.class, 11)};
        HashMap hashMap = new HashMap();
        PrimitiveFactory factory = factories[0];
        Class primitiveClass = factory.primitiveClass;
        // Rejects two factories for the same primitive class; the array here holds one factory.
        if (hashMap.containsKey(primitiveClass)) {
            throw new IllegalArgumentException(BuilderFinisher.appendAndBuild(primitiveClass, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        }
        hashMap.put(primitiveClass, factory);
        Class firstPrimitiveClass = factories[0].primitiveClass;
        Collections.unmodifiableMap(hashMap);
        int config = ConfigEntryProto.CONFIG_NAME_FIELD_NUMBER;
        try {
            CryptoRegistry.registerPrimitiveWrapper(AeadKeyManagerFactory.INSTANCE);
            // In restricted mode only the wrapper is registered, with no key manager for
            // AeadKeyProto.
            if (!KeyRegistrationCheck.isRestricted()) {
                CryptoRegistry.registerKeyManager(new KeyTypeDescriptor(AeadKeyProto.class, new PrimitiveFactory[]{new PrimitiveFactory(AeadPrimitive.class, 11)}, 8), true);
            }
        } catch (GeneralSecurityException e) {
            // Wrapping in ExceptionInInitializerError makes the first use of this class fail,
            // instead of leaving it half-registered without a signal.
            throw new ExceptionInInitializerError(e);
        }
    }
}
