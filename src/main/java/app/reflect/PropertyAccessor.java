package app.reflect;

public interface PropertyAccessor extends KProperty, gw0.a {
    /**
     * Reads the value with no receiver argument.
     */
    Object get();

    Object getDelegate();

    PropertyGetter getGetter();
}
