package app.font

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** The typeface of a font resource (the cargo tracking rows' status weight, WelteNixAdapter). */
object TypefaceProvider {
    fun getTypeface(id: Int, context: Context): Typeface? = ResourcesCompat.getFont(context, id)
}
