// Stand-in for ML Kit's executor of a resource's tasks under its shrunk name (app.support.TinkKeyWrapper's
// callAsync kind, ModelResource.callAfterLoad): runs on the given executor; when that refuses the task,
// the task is cancelled if its token was, else it fails with the refusal.
package androidx.appcompat.app

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor

class v_2(
    private val executor: Executor,
    private val token: CancellationToken,
    private val source: CancellationTokenSource,
    private val completionSource: TaskCompletionSource<*>,
) : Executor {
    override fun execute(command: Runnable) {
        try {
            executor.execute(command)
        } catch (e: RuntimeException) {
            if (token.isCancellationRequested) source.cancel() else completionSource.setException(e)
            throw e
        }
    }
}
