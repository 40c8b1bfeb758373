/*
 * A single-method interface that exposes a StateValue through getSource.
 */
package app.story;

public interface StateSource {
    StateValue getSource();
}
