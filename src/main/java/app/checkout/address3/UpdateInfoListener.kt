package app.checkout.address3

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes the waiting update check with whether the store offers an update. */
class UpdateInfoListener(
    private val continuation: CancellableContinuation<Boolean>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) {
    fun onUpdateInfo(info: AppUpdateInfo) {
        continuation.resume(info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
    }
}
