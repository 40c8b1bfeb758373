package app.checkout6;

/**
 * Marker interface for the component that injects the checkout fragment.
 */
public interface HiltComponentOwner {
}
