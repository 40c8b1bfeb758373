/*
 * Property read through one receiver, with get(Object) and Function1's one-argument invoke.
 */
package app.reflect;

public interface KPropertyWithReceiver extends KProperty, kotlin.jvm.functions.Function1 {
    Object get(Object obj);

    void getGetter();
}
