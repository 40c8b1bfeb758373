/*
 * Reports the result of EmojiCompat initialization to PeltedorLogger: an error with the failure
 * message, or a debug line on success.
 */
package app.brinonex

import androidx.emoji2.text.EmojiCompat
import peltedor.PeltedorLogger

class EmojiInitListener : EmojiCompat.InitCallback() {
    override fun onFailed(e: Throwable?) {
        PeltedorLogger.logError(
            "EmojiCompat initialization failed:${e?.localizedMessage}"
        )
    }

    override fun onInitialized() {
        PeltedorLogger.logDebug("EmojiCompat initialized")
    }
}
