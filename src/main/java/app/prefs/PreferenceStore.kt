package app.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

@SuppressLint("CommitPrefEdits")
open class PreferenceStore(context: Context, name: String) {

    /**
     * The preferences file is opened only on first access.
     */
    private val lazyPreferences by lazy { context.getSharedPreferences(name, Context.MODE_PRIVATE) }

    private fun getPreferences(): SharedPreferences = lazyPreferences

    @Suppress("UNCHECKED_CAST", "UNUSED")
    fun <T : Any> getValue(key: String): T? {
        // Returns null when the key is absent. T is erased, so a stored value of another type is
        // not caught here.
        return getPreferences().all[key] as? T
    }

    fun putValue(key: String, value: Any?) =
        getPreferences().edit().run {
            // A null or unsupported value writes nothing, but apply still runs.
            when (value) {
                is String -> putString(key, value)
                is Long -> putLong(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                else -> null
            }
            apply()
        }
}
