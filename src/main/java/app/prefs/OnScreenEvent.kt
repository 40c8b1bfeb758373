package app.prefs

import android.content.Context

/** When a feed's on-screen event was last sent, per feed, kept in the preferences file [name]. */
class OnScreenEvent(context: Context, name: String) : PreferenceStore(context, name)
