package app.viewmodel3

import android.content.Context

/** The application context of the conversions-API sender, and whether its set-up has run. */
class AppContextHolder(val context: Context, var configured: Boolean)
