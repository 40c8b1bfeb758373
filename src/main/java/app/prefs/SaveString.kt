package app.prefs

import android.content.SharedPreferences

fun SharedPreferences.saveString(key: String, value: String) {
    edit().putString(key, value).apply()
}
