package app.reflect;

/**
 * kotlin.jvm.functions.Function2 gives it a two-argument invoke; it declares nothing else.
 */
public interface KPropertyWithTwoReceivers extends KProperty, kotlin.jvm.functions.Function2 {
}
