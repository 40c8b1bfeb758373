package app.checkout.address3

import android.graphics.Bitmap
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Each invoke resumes the continuation at most once, and mode decides how p1 is read.
 */
internal class ResultCallback(
    private val continuation: CancellableContinuation<Any?>,
    private val mode: Int
) : Function1<Any?, Any?> {
    // 0: app update check result, 1: completion signal, otherwise: loaded bitmap
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                // Resumes true only when the update availability is 2 (an update is available).
                continuation.resume((p1 as com.google.android.play.core.appupdate.AppUpdateInfo).updateAvailability() == 2)
            }
            1 -> {
                // p1 is ignored; only the call matters.
                continuation.resume(Unit)
            }
            else -> {
                // A bitmap that arrives after cancellation is dropped.
                if (continuation.isActive) {
                    continuation.resume((p1 as Bitmap))
                } else Unit
            }
        }
    }
}
