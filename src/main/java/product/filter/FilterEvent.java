package product.filter;

/**
 * Base type for one-off filter screen events that FilterResultHandler consumes.
 */
public abstract class FilterEvent {
}
