package app.common3;

import app.coroutines.ContextKey;

/**
 * Key type for ContextElement; the one instance is ContextElement.key.
 */
public final class ElementKey implements ContextKey {
}
