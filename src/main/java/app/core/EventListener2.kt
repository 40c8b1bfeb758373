package app.core

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

/**
 * The event listener HomeViewModel is built with (it calls nothing on it), and the pick point
 * map's icon factory: its context, the marker bitmaps it made (keyed by what they show) and bitmaps
 * drawn from drawables.
 */
open class EventListener2() {
    lateinit var context: Context

    constructor(context: Context) : this() {
        this.context = context
    }

    val bitmapCache = HashMap<String, Bitmap>()

    fun getBitmapResource(@DrawableRes resId: Int): Bitmap =
        ContextCompat.getDrawable(context, resId)!!.toBitmap()
}
