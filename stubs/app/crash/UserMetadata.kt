// Stand-in for Crashlytics' user metadata: the session's metadata store and the user id (marked
// while it still has to be written), which app.notification.TaskRunnable kind 14 persists.
package app.crash

import java.util.concurrent.atomic.AtomicMarkableReference

class UserMetadata(@JvmField val metadataStore: Any?) {
    @JvmField val userId = AtomicMarkableReference<String?>(null, false)
}
