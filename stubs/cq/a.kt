// media3's BackgroundThreadStateHandler's private state under the shrinker's names, as
// app.callbacks2.DispatchTask kind 27 (its background update) reads them: f the state on the
// background thread, c the foreground handler. The library keeps both private.
package cq

import androidx.media3.common.util.BackgroundThreadStateHandler

private fun field(name: String) =
    BackgroundThreadStateHandler::class.java.getDeclaredField(name).apply { isAccessible = true }

var BackgroundThreadStateHandler<Any>.f: Any?
    get() = field("backgroundState").get(this)
    set(value) = field("backgroundState").set(this, value)

val BackgroundThreadStateHandler<Any>.c: Any? get() = field("foregroundHandler").get(this)
