/*
 * Singleton coroutine context element that serves as its own key. get, minusKey and plus defer to
 * AppUtils helpers, and fold applies the operation once to this element.
 */
package app.common3;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

public final class SelfKeyedElement implements CoroutineContext.Element, CoroutineContext.Key {

    public static final SelfKeyedElement INSTANCE = new SelfKeyedElement();

    @Override
    public Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return AppUtils.getElementForKey(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return AppUtils.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return AppUtils.plusContext(this, context);
    }

    @Override
    public CoroutineContext.Key getKey() {
        // Returning INSTANCE rather than this keeps the key as one fixed object, even if another
        // instance were created.
        return INSTANCE;
    }
}
