/*
 * Marker type for one-off actions that EffectCollector dispatches by concrete class.
 */
package pelriro;

public interface Effect {
}
