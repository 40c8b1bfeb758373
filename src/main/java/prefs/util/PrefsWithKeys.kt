/*
 * Pairs a SharedPreferences instance with a set of key names, which may be null.
 */
package prefs.util

import android.content.SharedPreferences

class PrefsWithKeys(val prefs: SharedPreferences, val keys: Set<String>?)
