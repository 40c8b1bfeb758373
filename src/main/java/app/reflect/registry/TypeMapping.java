/*
 * Links a raw class and a value class to one type handler; all three final fields are set only by
 * the constructor.
 */
package app.reflect.registry;

import typeadapters.TypeHandler;

public final class TypeMapping {
    public final Class rawType;
    public final Class valueType;
    public final TypeHandler handler;

    public TypeMapping(Class rawType, Class valueType, TypeHandler handler) {
        this.rawType = rawType;
        this.valueType = valueType;
        this.handler = handler;
    }
}
