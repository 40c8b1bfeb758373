package util

import android.content.Context

/** The application context that the location kit was set up with. */
object ContextHolder {
    @Volatile
    private var context: Context? = null

    @JvmStatic
    fun setContext(value: Context) {
        context = value.applicationContext ?: value
    }

    @JvmStatic
    fun getContext(): Context? = context
}
