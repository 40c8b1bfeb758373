// Stand-in for the text classifier's compat helper (under the shrinker's name) that lets a remote
// action's pending intent start its activity from the background, as Android 14 requires.
package compat

import android.app.ActivityOptions
import android.os.Build

object BackgroundActivityStart {
    /** [options] that allow the background start (from API 34; unchanged before). */
    @JvmStatic
    fun allow(options: ActivityOptions): ActivityOptions {
        if (Build.VERSION.SDK_INT >= 34) {
            options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
        }
        return options
    }
}
