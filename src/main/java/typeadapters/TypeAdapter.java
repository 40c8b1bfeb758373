package typeadapters;

/**
 * The type of the adapter that app.reflect.registry.TypeAdapterPair pairs with a class; no file calls a member of it.
 */
public interface TypeAdapter {
}
