package app.peltedor.model

import kotlinx.serialization.Serializable

/**
 * Absent keys default to 50, 50, 1; explicit null stays null.
 */
@Serializable
data class FocalData constructor(
    val x: Float? = 50F,
    val y: Float? = 50F,
    val z: Float? = 1F
) {
    /** The focal point's x, y (in percent of the image) and zoom, as the focal transformation reads them. */
    val focalX: Float?
        get() = x

    val focalY: Float?
        get() = y

    val focalZ: Float?
        get() = z
}
