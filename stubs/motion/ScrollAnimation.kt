// Stand-ins for Compose's motion settings: the animation a scroll back runs with, and the default
// spec a gesture's animation takes (app.suspend.SuspendActionRunner kinds 7 and 8).
package motion

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring

class ScrollAnimation(val spec: AnimationSpec<Float> = spring())

object MotionDefaults {
    @JvmField
    val DEFAULT: AnimationSpec<Float> = spring()
}
