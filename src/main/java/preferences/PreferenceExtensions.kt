package preferences

import android.content.SharedPreferences

/** Writes of the app's preferences. */
object PreferenceExtensions {
    /** Keeps [value] under [key] (a String, Int, Long, Float or Boolean; anything else as its text). */
    fun putValue(preferences: SharedPreferences, key: String, value: Any?) {
        val editor = preferences.edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value?.toString())
        }
        editor.apply()
    }
}
