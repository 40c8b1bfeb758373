/*
 * A Traversable that can also produce a sub-sequence from an int index.
 */
package app.iteration;

public interface IndexedIterable extends Traversable {
    Traversable slice(int endIndex);
}
