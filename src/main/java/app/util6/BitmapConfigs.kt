package app.util6

import android.content.Context
import dagger.hilt.EntryPoints

object BitmapConfigs {
    /**
     * The entry point [entryPoint] of the application's graph, as Hilt's
     * EntryPointAccessors.fromApplication gives it.
     */
    @JvmStatic
    fun <T : Any> get(context: Context, entryPoint: Class<T>): T = EntryPoints.get(context.applicationContext, entryPoint)
}
