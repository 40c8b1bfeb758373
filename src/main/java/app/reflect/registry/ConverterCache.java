/*
 * Holds a static TypeInfo describing Object, whose single binding is also Object with an empty
 * list and variance 0, plus a per-instance TypeLoader and an AtomicReference that starts as null.
 */
package app.reflect.registry;

import loading.TypeLoader;
import types.TypeBinding;
import types.TypeInfo;
import generics.Variance;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ConverterCache {
    public static final TypeInfo OBJECT_TYPE_INFO = new TypeInfo(Object.class, Object.class, Object.class, Collections.singletonList(new TypeBinding(Object.class, Object.class, Object.class, Collections.EMPTY_LIST, new Variance(0), null)), null);
    public final TypeLoader loader = new TypeLoader(0);
    public final AtomicReference pending = new AtomicReference();
}
