package showcase

import android.content.SharedPreferences

/** Keeps, in the tutorial's stored settings, whether the showcase was already shown. */
class ShowCaseManager(private val preferences: SharedPreferences) {
    fun onShowCaseShown() {
        preferences.edit().putBoolean("show_case_shown", true).apply()
    }
}
