package app.contextholder

import android.content.Context

/** The application context, for the objects of the graph that need one. */
class ContextHolder(val context: Context)
