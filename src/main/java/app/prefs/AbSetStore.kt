package app.prefs

import android.content.Context

/** The A/B test sets the stories were served under, kept in the preferences file [name]. */
class AbSetStore(context: Context, name: String) : PreferenceStore(context, name)
