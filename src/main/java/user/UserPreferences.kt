package user

import android.content.Context

/** The user's stored preferences, in the application's preferences. */
class UserPreferences(val context: Context)
