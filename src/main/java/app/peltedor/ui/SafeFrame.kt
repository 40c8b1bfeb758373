/*
 * Stores a rectangle as integer size and position pairs and exposes each part as a Float. For
 * example, size (320, 480) gives width 320.0 and height 480.0.
 */
package app.peltedor.ui

/**
 * {
 *  size: [width, height],
 *  position: [x, y]
 * }
 */
internal data class SafeFrame(
    val size: Pair<Int, Int>,
    val position: Pair<Int, Int>
) {
    val width get() = size.first.toFloat()
    val height get() = size.second.toFloat()
    val x get() = position.first.toFloat()
    val y get() = position.second.toFloat()
}
