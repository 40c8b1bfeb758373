// Stand-in for a Compose holder under the shrinker's name: the snapshot observer a registry has
// started (app.suspend.SuspendActionRunner kind 18 sets it as the registry's current one).
package observation

import androidx.compose.runtime.snapshots.SnapshotStateObserver
import platform.ObserverRegistry

class ActiveObserver(val registry: ObserverRegistry, val observer: SnapshotStateObserver)
