package app.analytics

import android.util.Log
import app.events.EventEmitter

/**
 * Logs the errors that screens catch and hands them to crash reporting as non-fatal errors. The
 * application sets [crashListener] when it starts; before that, errors only go to the log.
 */
object AnalyticsLogger : (Any?) -> Any {

    @JvmStatic
    var crashListener: ((Throwable) -> Unit)? = null

    @JvmField
    val instance = this

    /** Takes an [EventEmitter], a Throwable or any other value, which is logged as a message. */
    override fun invoke(event: Any?): Any {
        val error = when (event) {
            is EventEmitter -> event.error
            is Throwable -> event
            else -> IllegalStateException(event.toString())
        }
        logNonFatal(error)
        return Unit
    }

    @JvmStatic
    fun logNonFatal(error: Throwable) {
        Log.e("AnalyticsLogger", error.message, error)
        crashListener?.invoke(error)
    }

    @JvmStatic
    fun log(event: Any?) {
        invoke(event)
    }

    /** A screen's failure (app.flow4.EventBus, the screen's tag), logged as its collectors report it. */
    @JvmStatic
    fun dispatchEvent(event: app.flow4.EventBus) = event.dispatchEvent(this)

    /** Hands a screen's caught error to [reporter], the logger its collector names beside it. */
    @JvmStatic
    fun log(event: Any?, reporter: (Any?) -> Any?) {
        reporter(event)
    }
}
