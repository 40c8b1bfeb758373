/*
 * Minimal contract: anything that hands out a raw Iterator over its elements.
 */
package app.iteration;

import java.util.Iterator;

public interface Traversable {
    Iterator iterator();
}
