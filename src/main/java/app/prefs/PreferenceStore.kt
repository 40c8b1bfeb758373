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

    /** The stored value of [key], under the name the vertical feed reads it by. */
    fun get(key: String): Any? = getValue<Any>(key)

    /** Stores [value] under [key], as the vertical feed writes it. */
    fun put(key: String, value: Any?) = putValue(key, value)

    /** The preferences themselves, as the vertical feed checks a key in them. */
    fun sharedPreferences(): SharedPreferences = getPreferences()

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
