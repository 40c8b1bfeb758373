package typeadapters;

/**
 * The type of the factory that app.reflect.registry.TypeFactoryPair pairs with a raw class; no file calls a member of it.
 */
public interface TypeFactory {
}
