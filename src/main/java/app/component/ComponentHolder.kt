package app.component

import android.content.Context

/**
 * Holds the application context for the singleton graph (Hilt's application context module).
 */
class ComponentHolder(val context: Context)
