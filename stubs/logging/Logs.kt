// Stand-in for media3's log helper (androidx.media3.common.util.Log, whose warning the shrinker
// merged with the message's concatenation) as app.editor.DispatchRunnable kind 5 warns of an
// unknown focus change: the message with the value appended, under the tag.
package logging

import android.util.Log

object Logs {
    @JvmStatic
    fun warnUnknown(value: Int, message: String, tag: String) {
        Log.w(tag, message + value)
    }
}
