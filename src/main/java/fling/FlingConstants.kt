package fling

import android.view.ViewConfiguration
import kotlin.math.ln

/** The deceleration rate of a spline fling: ln(0.78) / ln(0.9). */
object FlingConstants {
    @JvmField
    val DECELERATION_RATE: Double = ln(0.78) / ln(0.9)

    /** The rate and the rate less one, under the names the fling absorption (app.util8) reads them by. */
    val decelerationRate: Double get() = DECELERATION_RATE
    val decelerationRateMinusOne: Double get() = DECELERATION_RATE - 1.0

    /** The platform's scroll friction. */
    val friction: Float get() = ViewConfiguration.getScrollFriction()
}
