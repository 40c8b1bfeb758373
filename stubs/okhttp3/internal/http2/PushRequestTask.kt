// okhttp's push-request task body (Http2Connection.pushRequestLater's queued lambda) under the
// shrinker's static name a, as app.ui.adapter.DeferredTask kind 7 runs it: the push observer hears of
// the request and a cancelled push resets the stream. The library keeps the body private; this hands
// on to it by reflection.
@file:Suppress("FunctionName")

package okhttp3.internal.http2

fun Http2Connection.Companion.a(connection: Http2Connection, streamId: Int, requestHeaders: List<*>): Any? =
    Http2Connection::class.java
        .getDeclaredMethod("pushRequestLater\$lambda\$32", Http2Connection::class.java, Int::class.javaPrimitiveType, List::class.java)
        .apply { isAccessible = true }
        .invoke(null, connection, streamId, requestHeaders)
