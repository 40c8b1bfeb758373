package app.reflect;

/**
 * gw0.e_2 gives it a two-argument invoke; it declares nothing else.
 */
public interface KPropertyWithTwoReceivers extends KProperty, gw0.e_2 {
}
