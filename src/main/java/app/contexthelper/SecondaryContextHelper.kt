package app.contexthelper

import android.content.Context

/** A second helper over the application context, for the objects of the graph that need one. */
class SecondaryContextHelper(val context: Context)
