package colors

import android.content.Context
import android.content.res.ColorStateList

/** A single-colour state list of the colour resource. */
fun colorStateListOf(colorRes: Int, context: Context): ColorStateList =
    ColorStateList.valueOf(context.getColor(colorRes))
