// Stand-in for ZXing's perspective transform with its nine coefficients readable (they are private in
// com.google.zxing.common.PerspectiveTransform), as the grid sampler copied into
// app/fonts/TypefaceLoader.kt reads them: x' = (a11 x + a21 y + a31) / (a13 x + a23 y + a33),
// y' = (a12 x + a22 y + a32) / (the same).
package matrix

class PerspectiveMapping(
    @JvmField val a11: Float, @JvmField val a21: Float, @JvmField val a31: Float,
    @JvmField val a12: Float, @JvmField val a22: Float, @JvmField val a32: Float,
    @JvmField val a13: Float, @JvmField val a23: Float, @JvmField val a33: Float,
)
