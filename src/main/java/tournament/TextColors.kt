package tournament

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Sets the text colour from the colour resource [id]. */
fun TextView.setTextColorResource(@ColorRes id: Int) = setTextColor(ContextCompat.getColor(context, id))
