package app.dispatch

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in shared preferences under its name, as TaggedDispatcher's preference functions
 * build it: read through [getter] with [defaultValue]; written through [setter]'s editor, committed
 * at once when [commit] is set, else applied.
 */
class PreferenceProperty<T>(
    private val getter: (String, T) -> T?,
    private val defaultValue: T,
    private val commit: Boolean,
    private val setter: (String, T) -> SharedPreferences.Editor,
) : ReadWriteProperty<Any?, T?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = getter(property.name, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        val editor = setter(property.name, value ?: defaultValue)
        if (commit) editor.commit() else editor.apply()
    }
}
