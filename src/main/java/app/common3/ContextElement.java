package app.common3;

import app.coroutines.ContinuationInterceptor;
import app.coroutines.CoroutineContext;
import app.coroutines.CoroutineContextElement;
import app.coroutines.ContextKey;

import kotlin.jvm.functions.Function2;

/**
 * Wraps a ContinuationInterceptor under one static key shared by every instance.
 */
public final class ContextElement implements CoroutineContextElement {

    public static final ElementKey key;
    public final ContinuationInterceptor continuation;

    static {
        // Created once at class load, so every instance reports the same key.
        key = new ElementKey();
    }

    public ContextElement(ContinuationInterceptor continuation) {
        this.continuation = continuation;
    }

    @Override
    public Object fold(Function2 operation, Object initial) {
        // A single element folds once: operation(initial, this).
        return operation.invoke(initial, this);
    }

    @Override  // app.coroutines.CoroutineContextElement
    public CoroutineContextElement get(ContextKey key) {
        return AppUtils.getElementForKey(this, key);
    }

    @Override
    public ContextKey getKey() {
        return ContextElement.key;
    }

    @Override  // app.coroutines.CoroutineContextElement
    public CoroutineContext minusKey(ContextKey key) {
        return AppUtils.minusKey(this, key);
    }

    @Override  // app.coroutines.CoroutineContextElement
    public CoroutineContext plus(CoroutineContext context) {
        return AppUtils.plusContext(this, context);
    }
}
