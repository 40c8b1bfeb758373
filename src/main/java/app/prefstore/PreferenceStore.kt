package app.prefstore

import android.content.SharedPreferences

/**
 * The shared preferences that the delegates of app.prefdelegate keep their values in.
 */
class PreferenceStore(val preferences: SharedPreferences)

fun SharedPreferences.preferenceStore(): PreferenceStore = PreferenceStore(this)
