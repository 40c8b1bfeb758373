/*
 * Abstract base with no members that implements raw Comparable.
 */
package util.time;

public abstract class OrderedValue implements Comparable {

}
