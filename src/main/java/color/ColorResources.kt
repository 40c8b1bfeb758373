package color

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

/** Colour resources as the views that tint themselves read them. */
object ColorResources {
    /** The colour state list of [colorRes] in [context]'s theme. */
    @JvmStatic
    fun getColorStateList(colorRes: Int, context: Context): ColorStateList? =
        ContextCompat.getColorStateList(context, colorRes)
}
