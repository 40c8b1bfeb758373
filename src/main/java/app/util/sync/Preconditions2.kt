package app.util.sync

import android.util.Log

/** Argument and state checks that throw on a false expression, and a debug log line. */
object Preconditions2 {

    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }

    /** The message is [template] with its %s filled by [arg]. */
    @JvmStatic
    fun checkArgumentFormat(template: String, arg: Any?, expression: Boolean) {
        if (!expression) throw IllegalArgumentException(template.replaceFirst("%s", arg.toString()))
    }

    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
