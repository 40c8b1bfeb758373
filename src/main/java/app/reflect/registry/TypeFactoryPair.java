/*
 * Pairs a raw class with a type factory; both final fields are set once in the constructor.
 */
package app.reflect.registry;

import typeadapters.TypeFactory;

public final class TypeFactoryPair {
    public final Class rawType;
    public final TypeFactory factory;

    public TypeFactoryPair(Class rawType, TypeFactory factory) {
        this.rawType = rawType;
        this.factory = factory;
    }
}
