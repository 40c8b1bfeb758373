package app.mapper

import app.animation.AnimationSpec
import kotlin.jvm.internal.Lambda

// Mode 0 bounds the raw value before the output transform; any other mode bounds the result of the input transform.
class ConvertLambda(val owner: ChartConfig, val mode: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * A null or non-Number value throws on the cast in either mode.
     */
    override fun invoke(value: Any?): Any? = when (this.mode) {
        0 -> {
            val rawValue = (value as Number).toDouble()
            val cfg = this.owner
            // The output transform runs after bounding, so mode 0 results may lie outside
            // rangeStart..rangeEnd.
            cfg.outputTransform.apply(
                AnimationSpec.coerce(
                    rawValue,
                    cfg.rangeStart,
                    cfg.rangeEnd
                )
            )
        }
        else -> {
            val rawValue = (value as Number).toDouble()
            val cfg = this.owner
            // Bounding comes last, so mode 1 results are bounded.
            AnimationSpec.coerce(
                cfg.inputTransform.apply(rawValue),
                cfg.rangeStart,
                cfg.rangeEnd
            )
        }
    }
}
