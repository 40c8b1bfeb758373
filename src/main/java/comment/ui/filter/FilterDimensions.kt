package comment.ui.filter

import android.content.res.Resources

/** [dp] in whole pixels on this screen (the filter list's row gaps). */
internal fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
