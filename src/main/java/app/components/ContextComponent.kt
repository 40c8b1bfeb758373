package app.components

import android.content.Context

/** The component app.core2.CommonHelper's factory 8 makes: it holds the app context from the registry. */
class ContextComponent(val context: Context)
