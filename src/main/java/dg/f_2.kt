package dg

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock

/**
 * The story progress's countdown (FeedProgressController): message 1 ticks every [interval] ms
 * through [d] with the time left, until the deadline [f] (on elapsedRealtime) passes and [e] runs.
 * [h] cancels it; the owner starts and cancels it under its lock.
 */
class f_2(context: Context, val millisInFuture: Long, val interval: Long) {
    /** Runs once the time is up. */
    var e: (() -> Any?)? = null

    /** Runs on each tick with the milliseconds left. */
    var d: ((Long) -> Any?)? = null

    /** The deadline, on SystemClock.elapsedRealtime(). */
    var f = 0L

    /** Set when cancelled: a queued tick then does nothing. */
    var h = false

    val j: Lazy<Handler> = lazy {
        Handler(context.mainLooper ?: Looper.getMainLooper()) { message -> tick(message) }
    }

    private fun tick(message: Message): Boolean {
        if (message.what != 1) return false
        synchronized(this) {
            if (h) return true
            val left = f - SystemClock.elapsedRealtime()
            if (left <= 0L) {
                e?.invoke()
            } else {
                d?.invoke(left)
                j.value.sendMessageDelayed(j.value.obtainMessage(1), minOf(interval.coerceAtLeast(1L), left))
            }
        }
        return true
    }
}
