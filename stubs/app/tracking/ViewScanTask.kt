// Stand-ins for the Facebook SDK's suggested-events view observer (the activity it scans) and the
// click tracker it attaches to clickable views, as app.dispatch7.DispatchTask kind 19 reads them.
package app.tracking

import android.app.Activity
import android.view.View
import java.lang.ref.WeakReference

class ViewScanTask(activity: Activity) {
    val activityReference: WeakReference<Activity> = WeakReference(activity)
}

object ClickTracker {
    /** Tags [view] with the screen it was found on, keeping its own click listener. */
    fun attach(view: View, rootView: View, activityName: String) {
        view.setTag(android.R.id.hint, activityName)
    }
}
