package app.functions;

/**
 * Marks the event values that ProductEventHandler receives, such as FavoriteFailed and
 * OpenProductDetail.
 */
public interface ProductViewEvent {
}
