package app.math

import android.content.Context
import android.util.TypedValue

/** This many dp in pixels on the context's screen (truncated), as the delivery-info row pads by it. */
fun Int.toPixels(context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics).toInt()
