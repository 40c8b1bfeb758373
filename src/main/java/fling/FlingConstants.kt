package fling

import kotlin.math.ln

/** The deceleration rate of a spline fling: ln(0.78) / ln(0.9). */
object FlingConstants {
    @JvmField
    val DECELERATION_RATE: Double = ln(0.78) / ln(0.9)
}
