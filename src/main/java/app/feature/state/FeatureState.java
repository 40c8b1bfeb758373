/*
 * Declares an empty marker interface that adds no methods to the types implementing it.
 */
package app.feature.state;

public interface FeatureState {
}
