package app.common3;

import app.coroutines.ContextKey;
import app.coroutines.CoroutineContext;
import app.coroutines.CoroutineContextElement;

import kotlin.jvm.functions.Function2;

/**
 * Element that is also its own key, so getKey returns the single shared INSTANCE.
 */
public final class SelfKeyedElement implements CoroutineContextElement, ContextKey {

    public static final SelfKeyedElement INSTANCE = new SelfKeyedElement();

    @Override
    public Object fold(Function2 operation, Object initial) {
        // A lone element folds once: operation(initial, this).
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContextElement get(ContextKey key) {
        return AppUtils.getElementForKey(this, key);
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        return AppUtils.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return AppUtils.plusContext(this, context);
    }

    @Override
    public ContextKey getKey() {
        return INSTANCE;
    }
}
