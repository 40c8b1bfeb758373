package app.deeplink;

/**
 * Declares no members; implementing it adds no behaviour.
 */
public interface SuperAppListener {
}
