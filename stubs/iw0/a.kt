// Stand-in for the design system's size helper under the shrinker's name iw0.a: g converts dp to
// whole pixels of the context's display (app.tasks.DispatchRunnable's banner pins).
@file:Suppress("ClassName")

package iw0

import android.content.Context
import kotlin.math.roundToInt

object a {
    @JvmStatic
    fun g(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
