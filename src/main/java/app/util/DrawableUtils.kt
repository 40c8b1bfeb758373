package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** Drawable lookups of the app's views. */
object DrawableUtils {
    /** The drawable resource [resId] for [context]'s theme. */
    fun getDrawable(resId: Int, context: Context): Drawable? = AppCompatResources.getDrawable(context, resId)

    /** [drawable] drawn into a bitmap [scale] times its own size (1 px at least each way). */
    fun toBitmap(drawable: Drawable, scale: Int): Bitmap {
        val width = maxOf(1, drawable.intrinsicWidth * scale)
        val height = maxOf(1, drawable.intrinsicHeight * scale)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }
}
