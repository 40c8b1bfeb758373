/*
 * Single-method interface mapping one Object to another through apply.
 */
package app.events2;

public interface Transformer {
    Object apply(Object obj);
}
