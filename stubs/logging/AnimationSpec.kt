// Stand-in for the Huawei security SDK's log under an app name, as analytics3.HaReporter writes its
// warnings: to the platform log, the message formatted with its arguments.
package logging

import android.util.Log

class AnimationSpec {
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    companion object {
        @JvmField
        val instance = AnimationSpec()

        @JvmStatic
        fun getTag(tag: String): String = tag

        @JvmStatic
        fun formatMessage(tag: String, message: String, args: Array<Any?>): String =
            if (args.isEmpty()) message else String.format(message, *args)
    }
}
