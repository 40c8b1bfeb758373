package app.util6

import android.content.Context
import common.ThemeColors
import dagger.hilt.EntryPoints

object BitmapConfigs {
    /**
     * The entry point [entryPoint] of the application's graph, as Hilt's
     * EntryPointAccessors.fromApplication gives it.
     */
    @JvmStatic
    fun <T : Any> get(context: Context, entryPoint: Class<T>): T = EntryPoints.get(context.applicationContext, entryPoint)

    /** The payment SDK's button colours, as its activity settles them in common.ThemeColors. */
    val buttonBackgroundColor: Int
        get() = ThemeColors.primaryColor
    val buttonTextColor: Int
        get() = ThemeColors.textColor
}
