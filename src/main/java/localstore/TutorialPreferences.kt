package localstore

import android.content.Context

/** The tutorial's stored settings; their file (tutorial_shared_pref) is opened from [context] when first needed. */
class TutorialPreferences(@JvmField val context: Context)
