package typeadapters;

/**
 * The type of the handler that app.reflect.registry.TypeMapping links to a raw class and a value
 * class; no file calls a member of it.
 */
public interface TypeHandler {
}
