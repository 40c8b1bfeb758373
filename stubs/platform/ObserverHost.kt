// Stand-in for a Compose host under the shrinker's name: its registry of the snapshot observer that
// runs while a caller waits, and the observer currently active (app.suspend.SuspendActionRunner kind 18).
package platform

import androidx.compose.runtime.snapshots.SnapshotStateObserver
import java.util.concurrent.atomic.AtomicReference

class ObserverHost(val registry: ObserverRegistry)

class ObserverRegistry(val observer: SnapshotStateObserver) {
    val current = AtomicReference<Any?>()
}
