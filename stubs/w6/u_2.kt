// media3's handler wrapper's Handler under the shrinker's name (app.callbacks2.DispatchTask kind 27):
// a_3 the Handler that SystemHandlerWrapper keeps private.
@file:Suppress("ClassName")

package w6

import android.os.Handler
import androidx.media3.common.util.HandlerWrapper

val HandlerWrapper.a_3: Handler
    get() = javaClass.getDeclaredField("handler").apply { isAccessible = true }.get(this) as Handler
