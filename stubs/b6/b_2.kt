// The shrinker's names for DataStore's mutable preferences and their key, as app/util/UiMath.kt
// reads a value (c: the value under a key, null when unset) and app/checkout/address/SwitchLambda.kt
// writes one (e: MutablePreferences.set, which takes a null value off the key).
@file:Suppress("ClassName", "UNCHECKED_CAST")

package b6

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

typealias b_2 = MutablePreferences
typealias e_2<T> = Preferences.Key<T>

fun b_2.c(key: e_2<*>): Any? = this[key as Preferences.Key<Any>]

fun b_2.e(key: e_2<*>, value: Any?) = set(key as Preferences.Key<Any?>, value)
