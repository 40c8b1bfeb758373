/*
 * Empty marker interface with no methods for screen effects.
 */
package productlist;

public interface ScreenEffect {
}
