// media3's BackgroundThreadStateHandler under the shrinker's name, as app.callbacks2.DispatchTask
// kind 27 (its background update) reads it: f the state on the background thread, c the
// foreground handler. The library keeps both private.
@file:Suppress("ClassName")

package cq

import androidx.media3.common.util.BackgroundThreadStateHandler

typealias a = BackgroundThreadStateHandler<Any>

private fun field(name: String) =
    BackgroundThreadStateHandler::class.java.getDeclaredField(name).apply { isAccessible = true }

var a.f: Any?
    get() = field("backgroundState").get(this)
    set(value) = field("backgroundState").set(this, value)

val a.c: Any? get() = field("foregroundHandler").get(this)
