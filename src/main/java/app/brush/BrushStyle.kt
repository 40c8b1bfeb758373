/*
 * Pairs a shader brush with an alpha, and always reports the shared default style key.
 */
package app.brush

import compose.graphics.ColorUtils
import compose.graphics.ShaderBrush

data class BrushStyle(override val value: ShaderBrush, override val alpha: Float) : Brush {

    override val styleKey: Long
        get() = ColorUtils.defaultStyleKey
}
