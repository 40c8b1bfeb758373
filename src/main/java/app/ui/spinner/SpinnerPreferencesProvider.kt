/*
 * Returns the shared SpinnerPreferences instance. The first call creates it under a lock on this
 * provider, checking for null again inside, and binds its shared preferences to a private file;
 * later calls ignore context.
 */
package app.ui.spinner

import android.content.Context

/**
 * Provider for [SpinnerPreferences]
 */
class SpinnerPreferencesProvider {

    fun getInstance(context: Context): SpinnerPreferences {
        return SpinnerPreferences.instance ?: synchronized(this) {
            SpinnerPreferences.instance ?: run {
                SpinnerPreferences.instance = SpinnerPreferences()
                SpinnerPreferences.sharedPreferenceManager = context.getSharedPreferences("com.skydoves.powerspinenr",
                    Context.MODE_PRIVATE)
                return SpinnerPreferences.instance as SpinnerPreferences
            }
        }
    }
}
