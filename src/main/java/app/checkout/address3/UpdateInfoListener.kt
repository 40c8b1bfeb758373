package app.checkout.address3

import com.google.android.play.core.appupdate.AppUpdateInfo
import kotlinx.coroutines.CancellableContinuation

/** Resumes the waiting update check with whether the store offers an update: ResultCallback's kind 0 (the update check's result). */
class UpdateInfoListener(
    private val continuation: CancellableContinuation<Boolean>,
    private val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    fun onUpdateInfo(info: AppUpdateInfo) {
        ResultCallback(continuation as CancellableContinuation<Any?>, kind)(info)
    }
}
