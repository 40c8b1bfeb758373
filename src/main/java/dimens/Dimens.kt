package dimens

import android.util.DisplayMetrics
import android.util.TypedValue

/** Converts pixels to scaled pixels with the platform's own conversion (API 34 and up). */
fun pxToSp34(px: Float, metrics: DisplayMetrics): Float =
    TypedValue.deriveDimension(TypedValue.COMPLEX_UNIT_SP, px, metrics)
