package app.callbacks;

import app.common3.AppUtils;
import app.filter.ContextElement;
import gw0.Function2;

/**
 * Context element whose scale is always 1.0. The key operations go to AppUtils, passing this
 * element.
 */
public final class DensityContext implements ContextElement {
    @Override
    public final vv0.i d0(vv0.h_2 contextKey) {
        return AppUtils.minusKey(this, contextKey);
    }

    @Override
    public final vv0.g_2 l0(vv0.h_2 contextKey) {
        return AppUtils.get(this, contextKey);
    }

    @Override
    public final vv0.i o(vv0.i coroutineContext) {
        return AppUtils.plus(this, coroutineContext);
    }

    @Override
    public final float getScale() {
        return 1.0f;
    }

    @Override
    public final Object t0(Function2 function2, Object obj) {
        // The accumulator comes first and this element second.
        return function2.invoke(obj, this);
    }
}
