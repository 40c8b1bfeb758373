/*
 * Pairs a class with its type adapter; both final fields are set once.
 */
package app.reflect.registry;

import typeadapters.TypeAdapter;

public final class TypeAdapterPair {
    public final Class type;
    public final TypeAdapter adapter;

    public TypeAdapterPair(Class type, TypeAdapter adapter) {
        this.type = type;
        this.adapter = adapter;
    }
}
