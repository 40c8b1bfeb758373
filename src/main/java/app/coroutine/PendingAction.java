package app.coroutine;

/**
 * Declares an empty marker interface that adds no methods to the types implementing it.
 */
public interface PendingAction {
}
