package graphics.path

import android.graphics.PathMeasure
import compose.graphics.PathMeasureWrapper
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// kind 0 creates a new path measure, any other kind returns Unit
class PathMeasureFactory(
    arity: Int,
    val kind: Int
) : Lambda<Any?>(arity), Function0<Any?> {

    /**
     * Kind 0 builds a new wrapper on every call, so measures are never shared between callers.
     */
    override fun invoke() = when (kind) {
        0 -> PathMeasureWrapper(PathMeasure())
        else -> Unit
    }

    companion object {
        /**
         * Shared factories. Each invoke on pathMeasureFactory still yields a fresh measure.
         */
        val pathMeasureFactory = PathMeasureFactory(0, 0)
        val unitFactory = PathMeasureFactory(0, 1)
    }
}
