/*
 * Converts a color's packed value into the target color space, then returns its alpha, red, green
 * and blue components, in that order, as a FloatRect.
 */
package app.geometry

import app.animation.FloatRect
import compose.graphics.ColorUtils
import lend.ColorSpaceConstants

object RectFromBoundsMapper : (ColorUtils) -> FloatRect {
    override fun invoke(value: ColorUtils): FloatRect {
        val packed = ColorUtils.convert(value.packedValue, ColorSpaceConstants.target)

        return FloatRect(
            ColorUtils.alpha(packed),
            ColorUtils.red(packed),
            ColorUtils.green(packed),
            ColorUtils.blue(packed)
        )
    }
}
