package app.config.prefs

import android.content.Context

/** The app's stored configuration settings, in the application's preferences. */
class ConfigPreferences(val context: Context)
