/*
 * Receiver-less property with get(), a delegate, a PropertyGetter and Function0's invoke.
 */
package app.reflect;

public interface PropertyAccessor extends KProperty, kotlin.jvm.functions.Function0 {
    Object get();

    Object getDelegate();

    PropertyGetter getGetter();
}
