// media3's handler wrapper under the shrinker's name (app.callbacks2.DispatchTask kind 27): a_3 the
// Handler that SystemHandlerWrapper keeps private, c is post.
@file:Suppress("ClassName")

package w6

import android.os.Handler
import androidx.media3.common.util.HandlerWrapper

typealias u_2 = HandlerWrapper

val u_2.a_3: Handler
    get() = javaClass.getDeclaredField("handler").apply { isAccessible = true }.get(this) as Handler

fun u_2.c(runnable: Runnable): Boolean = post(runnable)
