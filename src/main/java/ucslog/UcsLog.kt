package ucslog

import android.util.Log
import java.text.MessageFormat

/** The UCS credential kit's log: a message with {0}-style arguments, to the Android log. */
object UcsLog {
    @JvmStatic
    fun info(tag: String, message: String, vararg args: Any?) {
        Log.i(tag, MessageFormat.format(message, *args))
    }
}
