package app.prefs

import android.content.Context

/** The stories the user has seen, kept in the preferences file [name]. */
class SeenState(context: Context, name: String) : PreferenceStore(context, name)
