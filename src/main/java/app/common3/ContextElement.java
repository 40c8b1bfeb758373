/*
 * Coroutine context element that wraps a ContinuationInterceptor under one shared ElementKey. get,
 * minusKey and plus are delegated to AppUtils helpers, and fold applies the operation to this
 * single element.
 */
package app.common3;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

public final class ContextElement implements CoroutineContext.Element {

    /**
     * Static and shared, so every ContextElement returns this same key object from getKey.
     */
    public static final ElementKey key;
    public final ContinuationInterceptor continuation;

    static {
        key = new ElementKey();
    }

    public ContextElement(ContinuationInterceptor continuation) {
        this.continuation = continuation;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        // A lone element folds in one step, with the result operation(initial, this).
        return operation.invoke(initial, this);
    }

    @Override  // kotlin.coroutines.CoroutineContext.Element
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return AppUtils.getElementForKey(this, key);
    }

    @Override
    public CoroutineContext.Key getKey() {
        return ContextElement.key;
    }

    @Override  // kotlin.coroutines.CoroutineContext.Element
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return AppUtils.minusKey(this, key);
    }

    @Override  // kotlin.coroutines.CoroutineContext.Element
    public CoroutineContext plus(CoroutineContext context) {
        return AppUtils.plusContext(this, context);
    }
}
