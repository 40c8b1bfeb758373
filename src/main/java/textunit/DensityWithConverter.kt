package textunit

import conversion.UnitConverter

/**
 * A [Density] with direct conversion via [UnitConverter].
 *
 * @param density The logical density of the screen.
 * @param fontScale The font scaling from [density] that should be applied to [TextUnit]s.
 * @param converter [UnitConverter] to use for conversion
 */
internal data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: UnitConverter
) : Density {
    override fun Float.toSp(): TextUnit = converter.convertToSp(this).sp

    override fun TextUnit.toPx(): Float {
        // Only Sp values can be converted; any other unit type fails here with
        // IllegalStateException instead of being converted.
        check(this.type == Sp) { "Only Sp can convert to Px" }
        return converter.convertToPx(value)
    }
}
