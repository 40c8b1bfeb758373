package app.peltedor.serializers

import app.peltedor.model.Color2

/** The fixed colours the layers fall back on, named by their ARGB value. */
enum class ColorPalette(private val argb: Long) {
    COLOR_141414(0xFF141414),
    COLOR_212121(0xFF212121),
    COLOR_262626(0xFF262626),
    COLOR_434343(0xFF434343),
    COLOR_51C41A(0xFF51C41A),
    COLOR_CC000000(0xCC000000),
    COLOR_CCFFFFFF(0xCCFFFFFF),
    COLOR_F7F7F7(0xFFF7F7F7),
    COLOR_FF4D50(0xFFFF4D50);

    val color: Color2
        get() = Color2(argb.toInt())

    fun toColor(): Color2 = color
}
