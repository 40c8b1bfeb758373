/*
 * Holds the density, layout direction, target canvas and packed size that CanvasDrawScope draws
 * against. The first three are lateinit, so reading one before it is assigned throws, and equals,
 * hashCode and toString read all three. Size is compared through Size.isEqual but hashed as the
 * raw Long.
 */
package app.draw

import app.geometry.Size
import compose.graphics.DrawChildParams
import textunit.Density
import textunit.LayoutDirection

class DrawParams {
    lateinit var density: Density
    lateinit var layoutDirection: LayoutDirection
    lateinit var canvas: DrawChildParams

    // Width and height packed into one long
    var size: Long = 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawParams) return false

        return density == other.density &&
            layoutDirection == other.layoutDirection &&
            canvas == other.canvas &&
            Size.isEqual(size, other.size)
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + layoutDirection.hashCode()
        result = 31 * result + canvas.hashCode()
        result = 31 * result + size.hashCode()
        return result
    }

    override fun toString(): String =
        "DrawParams(density=$density" +
            ", layoutDirection=$layoutDirection" +
            ", canvas=$canvas" +
            ", size=${Size.toString(size)}" +
            ")"
}
