// Stand-in for the Huawei AppGallery Connect SDK's internal log helper (under the shrinker's package
// name app.logging), which no registry serves: it logs a caught exception under a tag.
package app.logging

import android.util.Log

object LogHelper {
	/** Logs [message] followed by the exception's own message, with the exception, under [tag]. */
	@JvmStatic
	fun logException(e: Throwable, message: StringBuilder, tag: String) {
		Log.e(tag, message.append(e.message).toString(), e)
	}
}
