package settings

import android.content.Context

/**
 * Whether screens draw behind the system bars, as stored; the file (fit_system_windows_shared_pref)
 * is opened from [context] when first needed.
 */
class FitSystemWindowsPreferences(@JvmField val context: Context)
