package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** Drawable lookups of the app's views. */
object DrawableUtils {
    /** The drawable resource [resId] for [context]'s theme. */
    fun getDrawable(resId: Int, context: Context): Drawable? = AppCompatResources.getDrawable(context, resId)
}
