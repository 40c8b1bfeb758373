package app.prefs

import android.content.Context

/** When a feed's load-completed event was last sent, per feed, kept in the preferences file [name]. */
class LoadCompletedEvent(context: Context, name: String) : PreferenceStore(context, name)
