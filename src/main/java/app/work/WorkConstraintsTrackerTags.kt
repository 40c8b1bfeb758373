/*
 * Holds the WorkManager-prefixed log tag used for the constraints tracker.
 */
package app.work

import androidx.work.Logger

class WorkConstraintsTrackerTags private constructor() {
    companion object {
        val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
    }
}
