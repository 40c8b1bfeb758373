package app.prefs

import android.content.Context

/** Whether the reels tutorial's event was sent, kept in the preferences file [name]. */
class TutorialEvent(context: Context, name: String) : PreferenceStore(context, name)
