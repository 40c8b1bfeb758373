package accounts.flow

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/** Resumes the waiting coroutine with a task's failure. */
class FailureListenerAdapter(private val continuation: CancellableContinuation<Boolean>) : OnFailureListener {
    override fun onFailure(e: Exception) {
        continuation.resumeWithException(e)
    }
}
