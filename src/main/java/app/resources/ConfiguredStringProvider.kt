package app.resources

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes

class ConfiguredStringProvider(val context: Context) {

    var overrideLocale: String? = null
    var overrideConfiguration: Configuration? = null

    /** The overrides under the names the vertical feed sets them by. */
    var language: String?
        get() = overrideLocale
        set(value) {
            overrideLocale = value
        }
    var configuration: Configuration?
        get() = overrideConfiguration
        set(value) {
            overrideConfiguration = value
        }

    /**
     * A new configuration context is built on every call while an override is set. Otherwise the
     * default resources are used.
     */
    fun getString(@StringRes res: Int, vararg formatArgs: Any?): String = if (overrideConfiguration != null) {
        context.createConfigurationContext(overrideConfiguration!!).resources.getString(res, *formatArgs)
    } else {
        context.resources.getString(res, *formatArgs)
    }

    /** The string under the name the stories' sheets and the reels footer read it by. */
    fun getString2(@StringRes res: Int, vararg formatArgs: Any?): String = getString(res, *formatArgs)
}

/**
 * Resolves the string with no format arguments.
 */
inline fun ConfiguredStringProvider.getStringFor(@StringRes res: Int) = getString(res)
