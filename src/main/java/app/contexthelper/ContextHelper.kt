package app.contexthelper

import android.content.Context

/** Reaches the application's resources and services for the objects of the graph. */
class ContextHelper(val context: Context)
