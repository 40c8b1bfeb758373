package support

import android.app.Activity
import java.lang.ref.WeakReference

/** Keeps the activity that was started last, without holding it alive. */
object ActivityTracker {
    private var current: WeakReference<Activity>? = null

    fun track(activity: Activity) {
        current = WeakReference(activity)
    }
}
