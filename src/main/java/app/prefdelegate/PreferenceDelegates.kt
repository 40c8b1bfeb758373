package app.prefdelegate

import android.content.SharedPreferences
import app.prefstore.PreferenceStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in shared preferences under the property's name; reading a key that was never
 * written gives [default].
 */
class PreferenceDelegate<T>(
    private val preferences: SharedPreferences,
    private val default: T,
    private val read: SharedPreferences.(String, T) -> T,
    private val write: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor,
) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = preferences.read(property.name, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        preferences.edit().write(property.name, value).apply()
    }
}

fun PreferenceStore.stringPreference(default: String = ""): PreferenceDelegate<String> =
    PreferenceDelegate(preferences, default, { key, value -> getString(key, value) ?: value }, SharedPreferences.Editor::putString)

fun PreferenceStore.longPreference(default: Long = 0L): PreferenceDelegate<Long> =
    PreferenceDelegate(preferences, default, SharedPreferences::getLong, SharedPreferences.Editor::putLong)

fun PreferenceStore.booleanPreference(default: Boolean = false): PreferenceDelegate<Boolean> =
    PreferenceDelegate(preferences, default, SharedPreferences::getBoolean, SharedPreferences.Editor::putBoolean)
