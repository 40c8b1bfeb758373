// The shrinker's name (in dynamicanimation's package) for Compose foundation's internal
// FlingCalculator: the scroll friction (a), the physical coefficient (b) and the spline fling of
// a velocity (its deceleration, distance and duration).
package androidx.dynamicanimation.animation

import fling.FlingConstants
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.sign

class d_2 {
    @JvmField var a = 0f
    @JvmField var b = 0f

    /** The fling of [velocity]: its signed distance in pixels and duration in milliseconds. */
    class FlingInfo(val initialVelocity: Float, val distance: Float, val duration: Long)

    /** The spline deceleration of [velocity]: ln(0.35 * |v| / (friction * coefficient)). */
    fun d(velocity: Float): Double = ln(INFLEXION * abs(velocity) / (a * b))

    fun a(velocity: Float): FlingInfo {
        val l = d(velocity)
        val decelMinusOne = FlingConstants.DECELERATION_RATE - 1.0
        val distance = a * b * exp(FlingConstants.DECELERATION_RATE / decelMinusOne * l)
        val duration = (1000.0 * exp(l / decelMinusOne)).toLong()
        return FlingInfo(velocity, (distance * sign(velocity)).toFloat(), duration)
    }

    private companion object {
        const val INFLEXION = 0.35
    }
}
