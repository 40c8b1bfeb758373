// The shrinker's name for the key of Compose's motion duration scale in a coroutine context
// (app.suspend.SuspendActionRunner kind 12 checks that none is set).
package platform

import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

object MotionPolicyKey {
    @JvmField
    val KEY: CoroutineContext.Key<MotionDurationScale> = MotionDurationScale.Key
}
