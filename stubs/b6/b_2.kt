// The shrinker's name for DataStore's MutablePreferences.set on a key of any type, as
// app/checkout/address/SwitchLambda.kt writes one (e: a null value takes the key off).
@file:Suppress("UNCHECKED_CAST")

package b6

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

fun MutablePreferences.e(key: Preferences.Key<*>, value: Any?) = set(key as Preferences.Key<Any?>, value)
