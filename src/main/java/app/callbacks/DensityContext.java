package app.callbacks;

import app.common3.AppUtils;
import androidx.compose.ui.MotionDurationScale;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Motion duration scale (a coroutine context element) whose scale is always 1.0. The key
 * operations go to AppUtils, passing this element.
 */
public final class DensityContext implements MotionDurationScale {
    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key contextKey) {
        return AppUtils.minusKey(this, contextKey);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key contextKey) {
        return AppUtils.getElementForKey(this, contextKey);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return AppUtils.plusContext(this, coroutineContext);
    }

    @Override
    public final float getScaleFactor() {
        return 1.0f;
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        // The accumulator comes first and this element second.
        return function2.invoke(obj, this);
    }
}
