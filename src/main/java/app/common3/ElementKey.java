/*
 * Key type with no members; ContextElement keeps one static instance of it.
 */
package app.common3;

import kotlin.coroutines.CoroutineContext;

public final class ElementKey implements CoroutineContext.Key {
}
